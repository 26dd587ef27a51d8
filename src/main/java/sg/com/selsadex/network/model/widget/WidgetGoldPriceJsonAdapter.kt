/*
 * Reads and writes WidgetGoldPrice as a JSON object with currencyCode, symbol and value, using one
 * shared string adapter for both text fields and a float adapter for the amount. fromJson tracks
 * the seen keys in a bit mask and uses the plain constructor only when all three keys appear.
 * Otherwise it calls the defaults constructor, found by reflection and cached, so absent keys take
 * the class's empty or zero defaults.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetGoldPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetGoldPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currencyCode", "symbol", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencyCode")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<WidgetGoldPrice>? = null

  override fun fromJson(reader: JsonReader): WidgetGoldPrice {
    var currencyCode: String? = null
    var symbol: String? = null
    // This starts at 0.0f rather than null, but when the key is absent the mask still tells the
    // defaults constructor to use its own default.
    var value: Float? = 0.0f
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
          currencyCode = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currencyCode", "currencyCode", reader)
          mask0 = mask0 and 0x0000000000000001.inv()
        }
        1 -> {
          symbol = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
              "symbol", reader)
          mask0 = mask0 and 0x0000000000000002.inv()
        }
        2 -> {
          // The error names the property value__ and the JSON key value; a JSON null here throws
          // instead of falling back to 0.
          value = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
          mask0 = mask0 and 0x0000000000000004.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 is -1 with the low three bits cleared. For {"symbol":"$"}, mask0 is 0xFFFFFFFD,
    // so bits 0 and 2 stay set and currencyCode and value take "" and 0F.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WidgetGoldPrice(
          currencyCode = currencyCode as String,
          symbol = symbol as String,
          value = value as Float)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          WidgetGoldPrice::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(currencyCode, symbol, value, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: WidgetGoldPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currencyCode")
    this.stringAdapter.toJson(writer, value_.currencyCode)
    writer.name("symbol")
    this.stringAdapter.toJson(writer, value_.symbol)
    writer.name("value")
    this.floatAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 37 is the length of the label: 21 prefix characters, 15 for WidgetGoldPrice and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(capacity = 37) {
      append("GeneratedJsonAdapter(").append("WidgetGoldPrice").append(')')
    }
}
