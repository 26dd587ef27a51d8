/*
 * Reads and writes WidgetDataJson as a JSON object whose cardId property is carried under the key
 * cardHash, along with cardSizes, style, cardHeader and a list of WidgetItemJson items. Every
 * field uses a nullable adapter, so a JSON null is stored as null instead of raising an error.
 * fromJson tracks the seen keys in a bit mask and chooses either the plain constructor or the
 * cached defaults constructor. toJson writes the keys in the same order as the options list.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import sg.com.selsadex.platformdata.models.network.CardSizes

class WidgetDataJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetDataJson>() {
  /**
   * These positions drive the branches in fromJson; here style is index 2 and cardHeader is index
   * 3, the reverse of the WidgetData adapter, so the mask bits differ between the two adapters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardHash", "cardSizes",
      "style", "cardHeader", "items")

  /**
   * This adapter serves the cardHash key, which maps to the cardId property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardId")

  private val nullableCardSizesAdapter: JsonAdapter<CardSizes?> = moshi.adapter(CardSizes::class.java,
      emptySet(), "cardSizes")

  private val nullableWidgetStyleAdapter: JsonAdapter<WidgetStyle?> = moshi.adapter(WidgetStyle::class.java,
      emptySet(), "style")

  private val nullableWidgetCardTitleAdapter: JsonAdapter<WidgetCardTitle?> =
      moshi.adapter(WidgetCardTitle::class.java, emptySet(), "cardHeader")

  private val nullableListOfWidgetItemJsonAdapter: JsonAdapter<List<WidgetItemJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WidgetItemJson::class.java),
          emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<WidgetDataJson>? = null

  override fun fromJson(reader: JsonReader): WidgetDataJson {
    var cardId: String? = null
    var cardSizes: CardSizes? = null
    var style: WidgetStyle? = null
    var cardHeader: WidgetCardTitle? = null
    var items: List<WidgetItemJson>? = null
    // Each recognised key clears its bit even when its value is null, so a key that is present
    // with null counts as set and its default is not applied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cardId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000001.inv()
        }
        1 -> {
          cardSizes = this.nullableCardSizesAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000002.inv()
        }
        2 -> {
          style = this.nullableWidgetStyleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000004.inv()
        }
        3 -> {
          cardHeader = this.nullableWidgetCardTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000008.inv()
        }
        4 -> {
          items = this.nullableListOfWidgetItemJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000010.inv()
        }
      }
    }
    reader.endObject()
    // The mask matches only when the low five bits are all cleared, meaning every key appeared. If
    // only items is missing, mask0 is 0xFFFFFFF0: bit 4 stays set and the defaults path supplies
    // the default for items.
    if (mask0 == 0xFFFFFFE0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WidgetDataJson(
          cardId = cardId,
          cardSizes = cardSizes,
          style = style,
          cardHeader = cardHeader,
          items = items)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          WidgetDataJson::class.java.getDeclaredConstructor(String::class.java,
              CardSizes::class.java, WidgetStyle::class.java, WidgetCardTitle::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The parameter types in the lookup follow this class's order, with style before cardHeader,
      // matching the arguments passed here; the trailing null fills the marker slot.
      return localConstructor.newInstance(cardId, cardSizes, style, cardHeader, items, mask0, null)
    }
  }

  /**
   * Null fields are passed to their nullable adapters; whether they appear as JSON null or are
   * dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: WidgetDataJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardHash")
    this.nullableStringAdapter.toJson(writer, value_.cardId)
    writer.name("cardSizes")
    this.nullableCardSizesAdapter.toJson(writer, value_.cardSizes)
    writer.name("style")
    this.nullableWidgetStyleAdapter.toJson(writer, value_.style)
    writer.name("cardHeader")
    this.nullableWidgetCardTitleAdapter.toJson(writer, value_.cardHeader)
    writer.name("items")
    this.nullableListOfWidgetItemJsonAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * 36 is the length of the label: 21 prefix characters, 14 for WidgetDataJson and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(capacity = 36) {
      append("GeneratedJsonAdapter(").append("WidgetDataJson").append(')')
    }
}
