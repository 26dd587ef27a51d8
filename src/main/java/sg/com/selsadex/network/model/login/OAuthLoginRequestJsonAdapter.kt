/*
 * Converts OAuthLoginRequest objects to and from JSON objects that hold ten string fields, using
 * Moshi. fromJson matches each key against a fixed list of names and reads every value with one
 * shared String adapter. It records each field it has seen by clearing one bit in a mask. If any
 * field is absent, the mask makes it use a reflectively found constructor instead of the plain
 * one. toJson writes all ten fields back in the same fixed order.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OAuthLoginRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OAuthLoginRequest>() {
  /**
   * The index order is what fromJson relies on: selectName returns 0 for appName through 9 for
   * redirectUri, matching the when branches and the mask bits 0x1 through 0x200. It returns -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appName", "appVersion",
      "authCode", "deviceCode", "deviceId", "deviceName", "osName", "osVersion", "serviceCode",
      "redirectUri")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appName")

  @Volatile
  private var constructorRef: Constructor<OAuthLoginRequest>? = null

  /**
   * The capacity of 39 is the exact length: 21 characters of prefix, 17 for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OAuthLoginRequest").append(')') }

  override fun fromJson(reader: JsonReader): OAuthLoginRequest {
    var appName: String? = null
    var appVersion: String? = null
    var authCode: String? = null
    var deviceCode: String? = null
    var deviceId: String? = null
    var deviceName: String? = null
    var osName: String? = null
    var osVersion: String? = null
    var serviceCode: String? = null
    var redirectUri: String? = null
    // All bits start set, and each field read clears its own bit, so any bit still set at the end
    // marks a field that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to a default, and a repeated key
          // overwrites the earlier value.
          appName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("appName", "appName", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          appVersion = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("appVersion", "appVersion", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          authCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("authCode", "authCode", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          deviceCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deviceCode", "deviceCode", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deviceId", "deviceId", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          deviceName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deviceName", "deviceName", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          osName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("osName", "osName", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("osVersion", "osVersion", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          serviceCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("serviceCode", "serviceCode", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          redirectUri = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("redirectUri", "redirectUri", reader)
          mask0 = mask0 and 0x200.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, which is reached only when all ten keys were
    // read, so the !! below cannot fail.
    if (mask0 == 0xfffffc00.toInt()) {
      // Non-null value for all parameters.
      return OAuthLoginRequest(
        appName = appName!!,
        appVersion = appVersion!!,
        authCode = authCode!!,
        deviceCode = deviceCode!!,
        deviceId = deviceId!!,
        deviceName = deviceName!!,
        osName = osName!!,
        osVersion = osVersion!!,
        serviceCode = serviceCode!!,
        redirectUri = redirectUri!!
      )
    }

    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<OAuthLoginRequest> = this.constructorRef ?: run {
      // The signature matches the constructor Kotlin emits for default arguments: the Int is the
      // mask, where a set bit means that parameter takes its default, and the marker argument is
      // passed as null. For example, JSON lacking only redirectUri gives mask0 0xfffffe00, so only
      // bit 0x200 is set and only redirectUri is defaulted.
      OAuthLoginRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
    }
    return localConstructor.newInstance(
        appName,
        appVersion,
        authCode,
        deviceCode,
        deviceId,
        deviceName,
        osName,
        osVersion,
        serviceCode,
        redirectUri,
        mask0,
        null
    )
  }

  /**
   * Rejects a null value with NullPointerException, and callers that need nulls wrap the adapter
   * with nullSafe(). Otherwise it writes every field, including empty strings.
   */
  override fun toJson(writer: JsonWriter, value_: OAuthLoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appName")
    stringAdapter.toJson(writer, value_.appName)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("authCode")
    stringAdapter.toJson(writer, value_.authCode)
    writer.name("deviceCode")
    stringAdapter.toJson(writer, value_.deviceCode)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("deviceName")
    stringAdapter.toJson(writer, value_.deviceName)
    writer.name("osName")
    stringAdapter.toJson(writer, value_.osName)
    writer.name("osVersion")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("serviceCode")
    stringAdapter.toJson(writer, value_.serviceCode)
    writer.name("redirectUri")
    stringAdapter.toJson(writer, value_.redirectUri)
    writer.endObject()
  }
}
