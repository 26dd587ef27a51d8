/*
 * Converts between JSON objects and WidgetResponse values for Moshi. fromJson reads the four known
 * names through per-field adapters, rejects JSON null for code, message and data, and records
 * which names appeared in a bit mask. When all four appeared it calls the constructor directly;
 * otherwise it calls the Kotlin default-argument constructor with that mask, which is found once
 * by reflection and kept in constructorRef. toJson writes the same four names in a fixed order.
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

class WidgetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetResponse>() {

    /**
     * The index order here fixes the branch numbers in fromJson: code is 0, message 1, data 2 and
     * pagination 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "message", "data", "pagination")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val listOfWidgetDataAdapter: JsonAdapter<List<WidgetData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, WidgetData::class.java),
            emptySet(),
            "data"
        )

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    /**
     * Caches the reflective lookup of the default-argument constructor. It is volatile so a value
     * set by one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WidgetResponse>? = null

    /**
     * The capacity of 36 is the exact length of GeneratedJsonAdapter(WidgetResponse).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WidgetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): WidgetResponse {
        // These are placeholder values. A field left unread keeps its bit set in mask0, which
        // tells the default constructor to ignore the placeholder passed for it.
        var code: Int? = 0
        var message: String? = null
        var data: List<WidgetData>? = null
        var pagination: Pagination? = null
        // All bits start set, and each field read clears its own bit. After all four distinct
        // fields, mask0 is -1 with the low four bits cleared, which is -0x10 (0xFFFFFFF0).
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value; its bit is already cleared, so the
            // mask is unchanged.
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        // unexpectedNull builds a JsonDataException that names the property and
                        // gives the reader's path.
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    data = listOfWidgetDataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // Only pagination may be JSON null. It is stored without a check and still
                    // counts as present in the mask.
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Names outside options return -1 and are skipped together with their values,
                    // so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: if only code and data are present, mask0 = -1 & ~0x1 & ~0x4 = -6. The message
        // and pagination bits stay set, so the else branch runs and the constructor treats those
        // parameters as omitted.
        return if (mask0 == -0x10) {
            WidgetResponse(
                code = code!!,
                message = message as String,
                data = data as List<WidgetData>,
                pagination = pagination
            )
        } else {
            val ctor = constructorRef ?: WidgetResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Pagination::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            ctor.newInstance(code, message, data, pagination, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetResponse?) {
        if (value_ == null) {
            // A null value is rejected here; wrapping the adapter with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including a null pagination, which goes through the nullable
        // adapter.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        
        writer.name("data")
        listOfWidgetDataAdapter.toJson(writer, value_.data)
        
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        
        writer.endObject()
    }
}
