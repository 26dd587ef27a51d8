/*
 * Converts MasterZipResponse to and from JSON, using separate adapters for the int code, the
 * string message and the nullable list of MasterZipData. fromJson reads keys in any order and
 * ignores unknown keys. Each known key clears one mask bit. If all three keys were seen, the
 * primary constructor is called. Otherwise a cached reflective defaults constructor fills in 0, an
 * empty string or null for the missing ones.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MasterZipResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MasterZipResponse>() {
  /**
   * Index 0 is code, 1 is message and 2 is data, matching the when branches and mask bits 0, 1 and
   * 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  /**
   * The primitive int adapter rejects JSON null, which is then reported through the null check
   * below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * The list type is built with Types.newParameterizedType so Moshi resolves element type
   * MasterZipData.
   */
  private val nullableListOfMasterZipDataAdapter: JsonAdapter<List<MasterZipData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MasterZipData::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MasterZipResponse").append(')') }

  override fun fromJson(reader: JsonReader): MasterZipResponse {
    // Starts at 0, not null, because the defaults constructor takes a primitive int and reflection
    // cannot unbox null; the value is ignored while bit 0 stays set.
    var status: Int? = 0
    var message: String? = null
    var data: List<MasterZipData>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The error names the Kotlin property status and the JSON key code.
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Unlike code and message, an explicit JSON null is accepted here and still clears bit
          // 2, giving data = null.
          data = nullableListOfMasterZipDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 were all cleared, i.e. code, message and data all appeared.
    return if (mask0 == 0xfffffff8.toInt()) {
      MasterZipResponse(
        status = status!!,
        message = message!!,
        data = data
      )
    } else {
      // Example: a reply with only code and data leaves mask 0xfffffffd, so this constructor
      // substitutes an empty string for message.
      val localConstructor: Constructor<MasterZipResponse> = this.constructorRef ?:
          MasterZipResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          status,
          message,
          data,
          mask0,
          null
      )
    }
  }

  /**
   * Writes code, message and data every time, even when the values equal their defaults.
   */
  override fun toJson(writer: JsonWriter, value_: MasterZipResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.status)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableListOfMasterZipDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<MasterZipResponse>? = null
}
