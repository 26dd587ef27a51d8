/*
 * Reads and writes DataResponse JSON for one concrete payload type, supplied as the single entry
 * of the types array. The code and message keys use fixed Int and String adapters, while the data
 * key goes through an adapter that Moshi builds for that type. Since DataResponse has no defaults,
 * missing keys simply stay null and the constructor is called directly.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class DataResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<DataResponse<T>>() {
    init {
        // Exactly one type is needed, the argument for T; for DataResponse<List<Cards>> that is
        // List<Cards>, and any other count fails at construction.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    /**
     * Whatever types[0] is decides how the data value is parsed and written.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
            "data")

    override fun fromJson(reader: JsonReader): DataResponse<T> {
        var code: Int? = null
        var message: String? = null
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> data = nullableTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that were not seen leave their values null, so {} yields DataResponse(null, null,
        // null).
        return DataResponse(
            code = code,
            message = message,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: DataResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("DataResponse").append(')')
        }
    }
}
