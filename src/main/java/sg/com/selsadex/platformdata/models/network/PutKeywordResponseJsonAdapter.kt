/*
 * Converts PutKeywordResponse to and from a JSON object with the keys aovisitorid, code and
 * message. One string adapter serves both text fields, and an int adapter serves code. fromJson
 * clears one bit of mask0 for each key it reads. If all three keys were read, it calls the
 * constructor directly. Otherwise it looks up the defaults constructor by reflection once, caches
 * it in constructorRef, and passes the mask so the constructor knows which arguments were not
 * read. toJson writes the three keys in a fixed order and rejects a null value.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PutKeywordResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PutKeywordResponse>() {
  /**
   * The index order here must match the branches in fromJson: 0 is aovisitorid, 1 is code and 2 is
   * message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aovisitorid", "code", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "aovisitorid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  /**
   * Volatile so that a constructor cached by one thread is visible to other threads; if two
   * threads race, both perform the same lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PutKeywordResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PutKeywordResponse").append(')') }

  override fun fromJson(reader: JsonReader): PutKeywordResponse {
    var mask0 = -1
    var aovisitorid: String? = null
    var code: Int? = 0
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of the three keys throws here instead of leaving that field to a
          // default.
          aovisitorid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aovisitorid",
              "aovisitorid", reader)
          // $mask = $mask and (1 inv)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          // $mask = $mask and (2 inv)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          // $mask = $mask and (4 inv)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three bits cleared gives -1 & ~1 & ~2 & ~4 = 0xfffffff8. If only code was read, the mask
    // is 0xfffffffd, so the reflective path below runs instead.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters were read, invoke the constructor directly.
      return PutKeywordResponse(
          aovisitorid = aovisitorid!!,
          code = code!!,
          message = message!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<PutKeywordResponse> = this.constructorRef ?:
        PutKeywordResponse::class.java.getDeclaredConstructor(String::class.java,
        Integer.TYPE, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The placeholder values left in the skipped variables are still passed, but their mask bits
    // stay set, so the constructor can tell them apart from read values.
    return localConstructor.newInstance(
        /* aovisitorid = */
        aovisitorid,
        /* code = */
        code,
        /* message = */
        message,
        /* mask = */
        mask0,
        /* constructorMarker = */
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PutKeywordResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aovisitorid")
    stringAdapter.toJson(writer, value_.aovisitorid)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
