/*
 * Converts WidgetRateJson to and from a JSON object with the keys id, price, rate, trend and
 * timestamp, each read and written through a nullable Moshi adapter for its type. fromJson skips
 * keys outside that set and clears one mask0 bit per key found. It then uses the plain constructor
 * when all five keys appeared and the cached synthetic defaults constructor otherwise. toJson
 * writes the five keys in the same fixed order.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class WidgetRateJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WidgetRateJson>() {
    /**
     * Option indexes 0 to 4 match the when branches in fromJson and the mask bits 0x01 through
     * 0x10, so reordering one requires reordering all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "rate", "trend", "timestamp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableWidgetGoldPriceAdapter: JsonAdapter<WidgetGoldPrice?> = moshi.adapter(WidgetGoldPrice::class.java, emptySet(), "price")

    /**
     * javaObjectType asks Moshi for the boxed Float and Long adapters, which return null for JSON
     * null instead of failing as the primitive ones do.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "rate")

    private val nullableWidgetTrendAdapter: JsonAdapter<WidgetTrend?> = moshi.adapter(WidgetTrend::class.java, emptySet(), "trend")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<WidgetRateJson>? = null

    override fun fromJson(reader: JsonReader): WidgetRateJson {
        // Bit n stays set until the key at option index n is read; a key repeated in the input
        // overwrites the earlier value and clears the same bit again.
        var mask0 = -1
        var id: String? = null
        var price: WidgetGoldPrice? = null
        var rate: Float? = null
        var trend: WidgetTrend? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    price = nullableWidgetGoldPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    rate = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    trend = nullableWidgetTrendAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }

                4 -> {
                    timestamp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared; an object holding only id and rate
        // yields 0xfffffffa, so the defaults constructor fills price, trend and timestamp.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            WidgetRateJson(
                id,
                price,
                rate,
                trend,
                timestamp,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: WidgetRateJson::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        WidgetGoldPrice::class.java,
                        Float::class.javaObjectType,
                        WidgetTrend::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        // Cached so that later reads with missing keys skip the reflective lookup;
                        // concurrent first calls may each look it up and store the same
                        // constructor.
                        this.constructorRef = it
                    }
            // Argument order must match the parameter types given to getDeclaredConstructor,
            // followed by the mask and a null marker.
            localConstructor.newInstance(
                id,
                price,
                rate,
                trend,
                timestamp,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WidgetRateJson?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("price")
        nullableWidgetGoldPriceAdapter.toJson(writer, value_.price)
        writer.name("rate")
        nullableFloatAdapter.toJson(writer, value_.rate)
        writer.name("trend")
        nullableWidgetTrendAdapter.toJson(writer, value_.trend)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("WidgetRateJson").append(')') }
}
