/*
 * Converts WidgetCurrencyRate to and from a JSON object with the names id, rate, trend and
 * timestamp through Moshi. fromJson reads each known name with a type-specific adapter and clears
 * one mask bit per field found. When all four fields were found, it calls the constructor
 * directly. Otherwise it calls a reflectively found constructor that takes the mask and applies
 * the class defaults for the missing fields. The constructor lookup is cached across calls, and
 * toJson writes the four fields in declaration order.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetCurrencyRateJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetCurrencyRate>() {

    /**
     * The indexes 0 to 3 that selectName returns match the when branches below; any other name
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "rate", "trend", "timestamp")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * These adapters are fetched for the primitive types that match rate's Float and timestamp's
     * Long.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "rate")

    /**
     * The nullable adapter lets trend be null in the JSON as well as absent.
     */
    private val nullableWidgetTrendAdapter: JsonAdapter<WidgetTrend?> =
        moshi.adapter(WidgetTrend::class.java, emptySet(), "trend")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<WidgetCurrencyRate>? = null

    override fun fromJson(reader: JsonReader): WidgetCurrencyRate {
        var id: String? = null
        // rate and timestamp start at 0 rather than null so that, when they are absent, a zero can
        // still be passed to the reflective constructor's primitive parameters; the set mask bit
        // then makes the class default apply.
        var rate: Float? = 0f
        var trend: WidgetTrend? = null
        var timestamp: Long? = 0

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id",
                            reader
                        )
                    }
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 1)
                }

                1 -> {
                    rate = floatAdapter.fromJson(reader)
                    // An explicit null for this non-null field is an error, unlike a missing key.
                    if (rate == null) {
                        throw Util.unexpectedNull(
                            "rate", "rate",
                            reader
                        )
                    }
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 2)
                }

                2 -> {
                    // There is no null check here: "trend": null stores null and still clears bit
                    // 2, which gives the same value as the class default of null.
                    trend = nullableWidgetTrendAdapter.fromJson(reader)

                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 4)
                }

                3 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull(
                            "timestamp", "timestamp",
                            reader
                        )
                    }
                    // Clears bit 3 (value 8); once bits 0 to 3 are all cleared, the mask is
                    // 0xFFFFFFF0.
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 8)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps unknown fields from failing the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON with only id and rate clears bits 0 and 1, giving 0xFFFFFFFC, which
        // fails this test; trend and timestamp then take their defaults of null and 0 through the
        // reflective path.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return WidgetCurrencyRate(
                id = id as String,
                rate = rate as Float,
                trend = trend,
                timestamp = timestamp as Long
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<WidgetCurrencyRate> =
                this.constructorRef ?: WidgetCurrencyRate::class.java.getDeclaredConstructor(
                    String::class.java, Float::class.javaPrimitiveType, WidgetTrend::class.java,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the signature looked up above: the four fields, then the mask,
            // then null for the marker parameter.
            return localConstructor.newInstance(
                id,
                rate,
                trend,
                timestamp,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws; callers that want JSON null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WidgetCurrencyRate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("rate")
        floatAdapter.toJson(writer, value_.rate)
        writer.name("trend")
        // trend is written even when null; whether that name/value pair appears in the output
        // depends on the writer's serializeNulls setting.
        nullableWidgetTrendAdapter.toJson(writer, value_.trend)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WidgetCurrencyRate)"
}
