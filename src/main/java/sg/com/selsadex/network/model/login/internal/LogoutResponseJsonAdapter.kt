/*
 * Converts between JSON objects and LogoutResponse. The key options and the child adapters are
 * built once in the constructor and shared by every call. fromJson collects code, data and message
 * into locals as their keys turn up and ignores any other key. toJson writes the same three keys
 * in a fixed order, after rejecting a null root value.
 */
package sg.com.selsadex.network.model.login.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LogoutResponseJsonAdapter(moshi: Moshi): JsonAdapter<LogoutResponse>() {
    /**
     * selectName returns a position in this list, so 0 is code, 1 is data and 2 is message,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    /**
     * Built from a parameterized List type so that Moshi decodes each array element with the
     * element class's own adapter.
     */
    private val nullableListOfLogoutDataAdapter:
        JsonAdapter<List<sg.com.selsadex.network.model.login.LogoutData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            sg.com.selsadex.network.model.login.LogoutData::class.java), emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun fromJson(reader: JsonReader): LogoutResponse {
        var code: Int? = null
        var data: List<sg.com.selsadex.network.model.login.LogoutData>? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> data = nullableListOfLogoutDataAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, so the reader lands on the
                    // next key and not on the value of the unknown one.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LogoutResponse(
            code = code,
            data = data,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoutResponse?) {
        // A null root object is refused here and is never written out as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableListOfLogoutDataAdapter.toJson(writer, value_.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * The capacity of 36 is 21 characters for the prefix, 14 for LogoutResponse and 1 for the
     * closing bracket.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LogoutResponse").append(')') }
}
