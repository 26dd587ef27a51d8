/*
 * Reads and writes CheckDeviceResponse as a JSON object, passing each field to a Moshi adapter
 * chosen at construction: one for Int, one for a nullable list of CheckDeviceData, and one for
 * String. fromJson collects the fields into nullable locals and skips unknown keys. It then builds
 * the response and fails if code or message never appeared. toJson writes all three keys in a
 * fixed order.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckDeviceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckDeviceResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "data",
        "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "code")

    /**
     * A parameterized List type lets Moshi produce an adapter that decodes each element as
     * CheckDeviceData.
     */
    private val nullableListOfCheckDeviceDataAdapter: JsonAdapter<List<CheckDeviceData>?> =
            moshi.adapter<List<CheckDeviceData>?>(Types.newParameterizedType(List::class.java,
            CheckDeviceData::class.java), emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "message")

    override fun fromJson(reader: JsonReader): CheckDeviceResponse {
        var code: Int? = null
        var `data`: List<CheckDeviceData>? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // code and message reject an explicit JSON null here, and they are also required
                // further down if the key is missing.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)
                // Unlike the other fields, data may be null or absent and stays null either way.
                1 -> `data` = nullableListOfCheckDeviceDataAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
            }
        }
        reader.endObject()
        // No defaults are involved here, so the constructor is called directly, and a missing
        // required key throws missingProperty.
        return CheckDeviceResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            data = `data`,
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckDeviceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableListOfCheckDeviceDataAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 41 matches the length of the resulting text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CheckDeviceResponse").append(')') }
}
