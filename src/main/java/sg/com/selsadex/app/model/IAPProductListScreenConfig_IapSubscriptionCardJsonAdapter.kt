/*
 * Converts a subscription card, a JSON object holding one list of card items under the key items,
 * to and from JSON. fromJson records in mask0 whether items was seen. If it was, it calls the
 * plain constructor; if not, it calls a cached mask-taking constructor that applies the declared
 * default for items. toJson always writes the items key, even when the list is empty.
 */
package sg.com.selsadex.app.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class IAPProductListScreenConfig_IapSubscriptionCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IAPProductListScreenConfig.IapSubscriptionCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The adapter is built from a parameterized List of IapSubscriptionCardItem, so the element type
   * is kept when Moshi looks it up and each array element is decoded as a card item.
   */
  private val listOfIapSubscriptionCardItemAdapter:
      JsonAdapter<List<IAPProductListScreenConfig.IapSubscriptionCardItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      IAPProductListScreenConfig.IapSubscriptionCardItem::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<IAPProductListScreenConfig.IapSubscriptionCard>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "IAPProductListScreenConfig.IapSubscriptionCard" + ")"

  override fun fromJson(reader: JsonReader): IAPProductListScreenConfig.IapSubscriptionCard {
    var items: List<IAPProductListScreenConfig.IapSubscriptionCardItem>? = null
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
          // A JSON null for items throws, while an empty array is accepted and gives an empty
          // list.
          items = listOfIapSubscriptionCardItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("items", "items", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // With a single field, 0xfffffffe means items was read. Any other value means the key was
    // absent, so the default must come from the mask-taking constructor, which is looked up once
    // and then kept in constructorRef.
    if (mask0 == 0xfffffffe.toInt()) {
      return IAPProductListScreenConfig.IapSubscriptionCard(
        items!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<IAPProductListScreenConfig.IapSubscriptionCard> =
          this.constructorRef ?:
          IAPProductListScreenConfig.IapSubscriptionCard::class.java.getDeclaredConstructor(
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
        items,
        mask0,
        null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: IAPProductListScreenConfig.IapSubscriptionCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfIapSubscriptionCardItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
