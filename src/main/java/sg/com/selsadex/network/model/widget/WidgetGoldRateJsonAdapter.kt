/*
 * Reads and writes WidgetGoldRate as a JSON object keyed id, price, trend and timestamp, passing
 * each value to an adapter taken from the shared Moshi instance. While reading, fromJson records
 * in a bit mask which keys appeared. If all four appeared, it calls the primary constructor.
 * Otherwise it calls Kotlin's default-argument constructor by reflection, so the data class
 * supplies its own defaults for absent keys. That constructor is looked up lazily and cached in a
 * volatile field.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetGoldRateJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetGoldRate>() {
    /**
     * selectName returns the matching index here (0 id, 1 price, 2 trend, 3 timestamp) or -1, and
     * the when branches below switch on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "trend", "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val widgetGoldPriceAdapter: JsonAdapter<WidgetGoldPrice> =
        moshi.adapter(WidgetGoldPrice::class.java, emptySet(), "price")
    private val nullableWidgetTrendAdapter: JsonAdapter<WidgetTrend> =
        moshi.adapter(WidgetTrend::class.java, emptySet(), "trend")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WidgetGoldRate>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(WidgetGoldRate)")
        }
    }

    override fun fromJson(reader: JsonReader): WidgetGoldRate {
        // Starts with every bit set; each key read clears its own bit. For example, reading only
        // id and price leaves the low bits 1100, so trend and timestamp get defaults.
        var mask = -1
        var id: String? = null
        var price: WidgetGoldPrice? = null
        var trend: WidgetTrend? = null
        // Placeholder passed when timestamp is absent; its mask bit still set makes the
        // constructor ignore it and use the declared default.
        var timestamp: Long? = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for id is rejected rather than defaulted, because the property
                    // is non-null.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }

                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    price = widgetGoldPriceAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }

                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    // No null check here: a JSON null just leaves trend null.
                    trend = nullableWidgetTrendAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }

                    mask = mask and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value means bits 0–3 were all cleared, so every key appeared and the !! assertions
        // below cannot fail.
        return if (mask == 0xfffffff0.toInt()) {
            WidgetGoldRate(
                id = id!!,
                price = price!!,
                trend = trend,
                timestamp = timestamp!!
            )
        } else {
            // Signature is the four properties, then the Int mask, then the marker type.
            val localConstructor = constructorRef ?:
                    WidgetGoldRate::class.java.getDeclaredConstructor(String::class.java, WidgetGoldPrice::class.java, WidgetTrend::class.java, Long::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // The trailing null fills the marker parameter; absent values are ignored because
            // their mask bits are still set.
            localConstructor.newInstance(
                id,
                price,
                trend,
                timestamp,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetGoldRate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("price")
        widgetGoldPriceAdapter.toJson(writer, value_.price)
        writer.name("trend")
        // trend is written even when null; what that produces is left to the nested adapter.
        nullableWidgetTrendAdapter.toJson(writer, value_.trend)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
