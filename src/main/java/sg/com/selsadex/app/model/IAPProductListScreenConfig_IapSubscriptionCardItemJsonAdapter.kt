/*
 * Converts a subscription card item to and from a JSON object with four string fields. fromJson
 * matches each key against options, decodes the value with the one shared string adapter, and
 * clears one bit of mask0 for each field it sees. The final mask then chooses between the plain
 * constructor and a cached mask-taking constructor that fills absent fields from their declared
 * defaults. toJson always writes all four keys in a fixed order.
 */
package sg.com.selsadex.app.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class IAPProductListScreenConfig_IapSubscriptionCardItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IAPProductListScreenConfig.IapSubscriptionCardItem>() {
  /**
   * selectName returns the position of the matched name in this list, so the order here must match
   * the when branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "productName",
      "promotionalNote", "standardNote")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  @Volatile
  private var constructorRef: Constructor<IAPProductListScreenConfig.IapSubscriptionCardItem>? =
      null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "IAPProductListScreenConfig.IapSubscriptionCardItem" + ")"

  override fun fromJson(reader: JsonReader): IAPProductListScreenConfig.IapSubscriptionCardItem {
    var productId: String? = null
    var productName: String? = null
    var promotionalNote: String? = null
    var standardNote: String? = null
    // All bits start set, and bits 0 to 3 are cleared as productId, productName, promotionalNote
    // and standardNote are read, so a bit that is still set marks a missing key.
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
          // An explicit JSON null throws here instead of falling back to a default; only an absent
          // key gets the default.
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
              "productName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          promotionalNote = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("promotionalNote", "promotionalNote", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          standardNote = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("standardNote",
              "standardNote", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // This holds only when all four low bits were cleared, which also guarantees that the !! below
    // never fail.
    if (mask0 == 0xfffffff0.toInt()) {
      return IAPProductListScreenConfig.IapSubscriptionCardItem(
        productId!!,
        productName!!,
        promotionalNote!!,
        standardNote!!)
    } else {
      // Example: if only productId and standardNote are present, mask0 ends at 0xfffffff6, so bits
      // 1 and 2 tell this constructor to default productName and promotionalNote. The lookup runs
      // once and is kept in constructorRef.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<IAPProductListScreenConfig.IapSubscriptionCardItem> =
          this.constructorRef ?:
          IAPProductListScreenConfig.IapSubscriptionCardItem::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
        productId,
        productName,
        promotionalNote,
        standardNote,
        mask0,
        null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: IAPProductListScreenConfig.IapSubscriptionCardItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("productName")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("promotionalNote")
    stringAdapter.toJson(writer, value_.promotionalNote)
    writer.name("standardNote")
    stringAdapter.toJson(writer, value_.standardNote)
    writer.endObject()
  }
}
