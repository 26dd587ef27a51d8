/*
 * Converts between JSON objects and OAuthCheckDeviceResponse using Moshi, delegating each field to
 * a sub-adapter built once in the constructor. fromJson reads keys in any order, collects them
 * into local nullable variables, and builds the response only after the object closes. code and
 * message are required, while data may be absent or null. toJson writes all three keys back in a
 * fixed order.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OAuthCheckDeviceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OAuthCheckDeviceResponse>() {
    /**
     * The order of names fixes the indices that selectName returns: 0 for code, 1 for data and 2
     * for message.
     */
    private val options = JsonReader.Options.of("code", "data", "message")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "code")
    private val nullableListOfOAuthCheckDeviceDataAdapter = moshi.adapter<List<OAuthCheckDeviceData>?>(
        Types.newParameterizedType(List::class.java, OAuthCheckDeviceData::class.java), emptySet(), "data")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): OAuthCheckDeviceResponse {
        var code: Int? = null
        var data: List<OAuthCheckDeviceData>? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code fails here, while an absent code key is caught only after
                // the object ends.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // There is no null check, so an explicit null and an absent key both leave data
                // null.
                1 -> data = nullableListOfOAuthCheckDeviceDataAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown keys give -1, and both the name and its value must be skipped to
                    // keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, so {"data":[]} ends with missingProperty for
        // code.
        return OAuthCheckDeviceResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data)
    }

    override fun toJson(writer: JsonWriter, value_: OAuthCheckDeviceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableListOfOAuthCheckDeviceDataAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * The initial capacity of 46 equals the length of the built string.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter").append('(').append("OAuthCheckDeviceResponse").append(')')
    }
}
