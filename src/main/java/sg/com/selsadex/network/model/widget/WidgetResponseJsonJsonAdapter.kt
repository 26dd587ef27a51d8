/*
 * Converts between JSON objects and WidgetResponseJson values for Moshi, with every field
 * nullable. fromJson accepts JSON null for any of the four names and tracks which names appeared
 * in a bit mask. When all four are present it calls the constructor directly; otherwise it calls
 * the default-argument constructor, cached in constructorRef, so missing fields take their null
 * defaults. toJson writes all four names in a fixed order.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import sg.com.selsadex.platformdata.models.network.Pagination
import java.lang.reflect.Constructor

class WidgetResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetResponseJson>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "message", "data", "pagination")

    /**
     * The boxed Integer type lets a JSON null code come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableListOfWidgetDataJsonAdapter: JsonAdapter<List<WidgetDataJson>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, WidgetDataJson::class.java),
            emptySet(),
            "data"
        )

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    /**
     * A volatile cache of the reflective constructor. Concurrent first calls may each look it up,
     * and they get the same result.
     */
    @Volatile
    private var constructorRef: Constructor<WidgetResponseJson>? = null

    /**
     * The capacity of 40 is the exact length of GeneratedJsonAdapter(WidgetResponseJson).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WidgetResponseJson").append(')')
    }

    override fun fromJson(reader: JsonReader): WidgetResponseJson {
        var code: Int? = null
        var message: String? = null
        var data: List<WidgetDataJson>? = null
        var pagination: Pagination? = null
        // Each field read clears one of the low four bits, so -0x10 means all four names were
        // seen.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here. An explicit JSON null and an absent name both
                    // leave code as null, the first by assignment and the second through the
                    // default.
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    data = nullableListOfWidgetDataJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown names are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"code":1} leaves mask0 = -1 & ~0x1 = -2, so the else branch runs and message,
        // data and pagination take their null defaults.
        return if (mask0 == -0x10) {
            WidgetResponseJson(
                code = code,
                message = message,
                data = data,
                pagination = pagination
            )
        } else {
            val ctor = constructorRef ?: WidgetResponseJson::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                List::class.java,
                Pagination::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            ctor.newInstance(code, message, data, pagination, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetResponseJson?) {
        // A null WidgetResponseJson itself is rejected; only its fields may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to the nullable adapters, which write JSON null for them.
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        
        writer.name("data")
        nullableListOfWidgetDataJsonAdapter.toJson(writer, value_.data)
        
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        
        writer.endObject()
    }
}
