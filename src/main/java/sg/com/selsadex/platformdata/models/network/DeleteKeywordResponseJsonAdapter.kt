/*
 * Reads and writes DeleteKeywordResponse as a JSON object with an integer code and a string
 * message. Each key found clears one bit of a mask. If both keys were seen, the data class is
 * built directly. Otherwise a cached reflective constructor receives the mask and supplies
 * defaults for the missing ones. Encoding always writes both fields.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteKeywordResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteKeywordResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<DeleteKeywordResponse>? = null

  override fun fromJson(reader: JsonReader): DeleteKeywordResponse {
    // code starts at 0, not null, because the reflective constructor's first parameter is a
    // primitive int that cannot receive null.
    var code: Int? = 0
    var message: String? = null
    // Bit 0 tracks code and bit 1 tracks message, and a bit that is still set means that value was
    // absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null for either field throws rather than taking the default.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("message", "message", reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared. Input holding only code leaves the mask at 0xfffffffe,
    // so this branch is skipped and message gets its default empty string.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every defaulted property was read, so the primary constructor can be called directly
      return DeleteKeywordResponse(code = code as Int, message = message as String)
    }
    val localConstructor: Constructor<DeleteKeywordResponse>? = this.constructorRef
    val constructor = if (localConstructor == null) {
      val constructorRef = DeleteKeywordResponse::class.java.getDeclaredConstructor(
          Int::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef!!
    } else {
      localConstructor
    }
    return constructor.newInstance(code, message, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: DeleteKeywordResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DeleteKeywordResponse").append(')')
  }
}
