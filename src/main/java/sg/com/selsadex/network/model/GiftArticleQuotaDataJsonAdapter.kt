/*
 * Converts GiftArticleQuotaData to and from a JSON object with four keys. fromJson reads
 * remainingQuota, errorMsg, giftUrl and isExpired in any order into locals and clears one mask bit
 * for each key it sees. It then calls the plain constructor when all four keys were present.
 * Otherwise it calls a reflective constructor, cached in constructorRef, which applies the data
 * class defaults to the keys that were missing. toJson always writes all four keys in declaration
 * order.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GiftArticleQuotaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GiftArticleQuotaData>() {
  /**
   * selectName returns the index of a name in this list: remainingQuota is 0, errorMsg 1, giftUrl
   * 2 and isExpired 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("remainingQuota", "errorMsg",
      "giftUrl", "isExpired")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "remainingQuota")

  /**
   * This single String adapter serves both errorMsg and giftUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorMsg")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isExpired")

  /**
   * The reflective constructor is looked up once and reused for every later partial object.
   */
  @Volatile
  private var constructorRef: Constructor<GiftArticleQuotaData>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GiftArticleQuotaData").append(')') }

  public override fun fromJson(reader: JsonReader): GiftArticleQuotaData {
    var remainingQuota: Int = 0
    var errorMsg: String? = null
    var giftUrl: String? = null
    var isExpired: Boolean = false
    // Each key clears one bit of the mask: remainingQuota clears bit 0, errorMsg bit 1, giftUrl
    // bit 2 and isExpired bit 3.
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
          // JSON nulls are rejected for every field in this class, so a null value throws instead
          // of falling back to a default.
          remainingQuota = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("remainingQuota", "remainingQuota", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errorMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMsg",
              "errorMsg", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          giftUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftUrl",
              "giftUrl", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null throws here too, because the local false would otherwise be
          // indistinguishable from a real false.
          isExpired = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isExpired", "isExpired", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // With all four bits cleared, the mask is 0xfffffff0. For the input
    // {"remainingQuota":3,"isExpired":true}, the mask is 0xfffffff6, so errorMsg and giftUrl fall
    // back to empty strings through the reflective branch.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GiftArticleQuotaData(
          remainingQuota = remainingQuota,
          errorMsg = errorMsg!!,
          giftUrl = giftUrl!!,
          isExpired = isExpired
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GiftArticleQuotaData> =
          this.constructorRef ?:
          GiftArticleQuotaData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The parameter order must match the getDeclaredConstructor signature above, with the mask
      // and the null marker last.
      localConstructor.newInstance(
          remainingQuota,
          errorMsg,
          giftUrl,
          isExpired,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GiftArticleQuotaData?) {
    if (value_ == null) {
      // Top-level nulls are rejected; callers that need null output must use nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remainingQuota")
    intAdapter.toJson(writer, value_.remainingQuota)
    writer.name("errorMsg")
    stringAdapter.toJson(writer, value_.errorMsg)
    writer.name("giftUrl")
    stringAdapter.toJson(writer, value_.giftUrl)
    writer.name("isExpired")
    booleanAdapter.toJson(writer, value_.isExpired)
    writer.endObject()
  }
}
