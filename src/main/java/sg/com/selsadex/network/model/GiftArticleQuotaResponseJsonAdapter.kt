/*
 * Converts GiftArticleQuotaResponse to and from a JSON object with the keys code, data and
 * message. fromJson stores each key it sees and clears that key's bit in a mask. When all three
 * keys are present, it calls the plain constructor. Otherwise it calls a cached reflective
 * constructor that supplies defaults for the missing keys. Unlike code and message, data accepts a
 * JSON null. toJson writes all three keys in a fixed order.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GiftArticleQuotaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GiftArticleQuotaResponse>() {
  /**
   * These names map to indexes 0, 1 and 2, which the when branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "code")

  /**
   * The adapter allows null, so data can be read and written as a JSON null.
   */
  private val nullableGiftArticleQuotaDataAdapter: JsonAdapter<GiftArticleQuotaData?> =
      moshi.adapter(GiftArticleQuotaData::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * This caches the reflective constructor after its first lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GiftArticleQuotaResponse>? = null

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GiftArticleQuotaResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GiftArticleQuotaResponse {
    var code: Int = 0
    var data_: GiftArticleQuotaData? = null
    var message: String? = null
    // Reading code clears bit 0, data bit 1 and message bit 2; the bits that remain set mark
    // absent keys.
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
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null is kept and still clears the bit. For example, {"data":null}
          // yields a null data field, whereas omitting the data key yields the default
          // GiftArticleQuotaData().
          data_ = nullableGiftArticleQuotaDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff8 only when all three keys were read.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GiftArticleQuotaResponse(
          code = code,
          data = data_,
          message = message!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GiftArticleQuotaResponse> =
          this.constructorRef ?:
          GiftArticleQuotaResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              GiftArticleQuotaData::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the declared constructor signature, with the mask selecting which
      // parameters take their defaults and the null filling the marker slot.
      localConstructor.newInstance(
          code,
          data_,
          message,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GiftArticleQuotaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("data")
    // When data is null, the nullable adapter writes a JSON null for the data key instead of
    // omitting it.
    nullableGiftArticleQuotaDataAdapter.toJson(writer, value_.data)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
