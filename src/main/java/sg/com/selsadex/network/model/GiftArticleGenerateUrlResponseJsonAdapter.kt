/*
 * Converts GiftArticleGenerateUrlResponse to and from a JSON object with the keys code, data and
 * message. fromJson reads the keys in any order into local variables and records in a bit mask
 * which keys it saw. It then builds the object either with the plain constructor, when every key
 * was present, or with a cached reflective constructor that fills in the absent ones. toJson
 * writes all three keys in a fixed order, using child adapters obtained from the Moshi instance
 * passed to the constructor.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GiftArticleGenerateUrlResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GiftArticleGenerateUrlResponse>() {
  /**
   * The order of these names sets the indexes that selectName returns: code is 0, data is 1 and
   * message is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "code")

  private val giftArticleGenerateUrlDataAdapter: JsonAdapter<GiftArticleGenerateUrlData> =
      moshi.adapter(GiftArticleGenerateUrlData::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * This holds the reflective constructor once it has been looked up on the first partial object.
   * Concurrent first calls may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<GiftArticleGenerateUrlResponse>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GiftArticleGenerateUrlResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GiftArticleGenerateUrlResponse {
    var code: Int = 0
    var data_: GiftArticleGenerateUrlData? = null
    var message: String? = null
    // The mask starts with every bit set, and each key that is read clears its own bit: code
    // clears bit 0, data bit 1 and message bit 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, so extra fields sent by the server do not break
          // parsing.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for code throws here instead of leaving the value at 0.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // data is also non-null here, so a JSON null throws before any object is built.
          data_ = giftArticleGenerateUrlDataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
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
    // When all three keys are read, the low three bits are cleared and the mask equals 0xfffffff8.
    // If only code is read, the mask is 0xfffffffe and the reflective branch runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GiftArticleGenerateUrlResponse(
          code = code,
          data = data_!!,
          message = message!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GiftArticleGenerateUrlResponse> =
          this.constructorRef ?:
          GiftArticleGenerateUrlResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              GiftArticleGenerateUrlData::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits that are still set in the mask tell the constructor to use default values for those
      // parameters. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          code,
          data_,
          message,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GiftArticleGenerateUrlResponse?) {
    if (value_ == null) {
      // Top-level nulls are rejected, so callers that need null output must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("data")
    giftArticleGenerateUrlDataAdapter.toJson(writer, value_.data)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
