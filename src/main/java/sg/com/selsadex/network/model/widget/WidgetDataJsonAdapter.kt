/*
 * Reads and writes WidgetData as a JSON object with the keys cardId, cardSizes, cardHeader, style
 * and items, passing each value to an adapter obtained from Moshi at construction. fromJson
 * gathers the values into locals and records in a bit mask which keys appeared. When all five keys
 * were seen it calls the plain constructor; otherwise it calls the cached defaults constructor.
 * toJson writes the same five keys in a fixed order.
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

class WidgetDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetData>() {
  /**
   * selectName returns the position of the key in this list, so the branches 0 to 4 in fromJson
   * rely on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardId", "cardSizes",
      "cardHeader", "style", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardId")

  private val cardSizesAdapter: JsonAdapter<CardSizes> = moshi.adapter(CardSizes::class.java,
      emptySet(), "cardSizes")

  private val widgetCardTitleAdapter: JsonAdapter<WidgetCardTitle> =
      moshi.adapter(WidgetCardTitle::class.java, emptySet(), "cardHeader")

  private val nullableWidgetStyleAdapter: JsonAdapter<WidgetStyle?> = moshi.adapter(WidgetStyle::class.java,
      emptySet(), "style")

  private val listOfWidgetItemAdapter: JsonAdapter<List<WidgetItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WidgetItem::class.java),
          emptySet(), "items")

  /**
   * The reference is filled the first time the defaults path runs and reused after that; two
   * threads arriving together may each look it up, and the later write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<WidgetData>? = null

  override fun fromJson(reader: JsonReader): WidgetData {
    var cardId: String? = null
    var cardSizes: CardSizes? = null
    var cardHeader: WidgetCardTitle? = null
    var style: WidgetStyle? = null
    var items: List<WidgetItem>? = null
    // Every bit starts set, and each recognised key clears its own bit, so any bit still set marks
    // a key that never appeared. A repeated key overwrites the earlier value and clears the same
    // bit again.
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
          // A JSON null for this non-null field throws through Util.unexpectedNull instead of
          // being stored.
          cardId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "cardId", reader)
          mask0 = mask0 and 0x0000000000000001.inv()
        }
        1 -> {
          cardSizes = this.cardSizesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardSizes", "cardSizes", reader)
          mask0 = mask0 and 0x0000000000000002.inv()
        }
        2 -> {
          cardHeader = this.widgetCardTitleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardHeader", "cardHeader", reader)
          mask0 = mask0 and 0x0000000000000004.inv()
        }
        3 -> {
          style = this.nullableWidgetStyleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000008.inv()
        }
        4 -> {
          items = this.listOfWidgetItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
          mask0 = mask0 and 0x0000000000000010.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE0 is -1 with its low five bits cleared, so all five keys were seen. If only style
    // is absent, mask0 is 0xFFFFFFE8: bit 3 stays set and the defaults path runs.
    if (mask0 == 0xFFFFFFE0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WidgetData(
          cardId = cardId as String,
          cardSizes = cardSizes as CardSizes,
          cardHeader = cardHeader as WidgetCardTitle,
          style = style,
          items = items as List<WidgetItem>)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          WidgetData::class.java.getDeclaredConstructor(String::class.java, CardSizes::class.java,
              WidgetCardTitle::class.java, WidgetStyle::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with their declared defaults, and
      // the final null fills the marker parameter.
      return localConstructor.newInstance(cardId, cardSizes, cardHeader, style, items, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: WidgetData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardId")
    this.stringAdapter.toJson(writer, value_.cardId)
    writer.name("cardSizes")
    this.cardSizesAdapter.toJson(writer, value_.cardSizes)
    writer.name("cardHeader")
    this.widgetCardTitleAdapter.toJson(writer, value_.cardHeader)
    writer.name("style")
    this.nullableWidgetStyleAdapter.toJson(writer, value_.style)
    writer.name("items")
    this.listOfWidgetItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * The capacity of 32 equals the length of the label: 21 characters for the prefix, 10 for
   * WidgetData and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(capacity = 32) {
      append("GeneratedJsonAdapter(").append("WidgetData").append(')')
    }
}
