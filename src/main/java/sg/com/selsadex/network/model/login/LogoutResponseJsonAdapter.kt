/*
 * Reads and writes LogoutResponse as a JSON object with the keys code, data and message. fromJson
 * fills three locals in one pass and builds the response with the plain constructor, with no mask
 * or reflection, because no property has a default. code and data stay null when absent or null,
 * while message must be present and non-null. toJson writes all three keys and emits null for an
 * absent code or data.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LogoutResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogoutResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "data",
            "message",
        )

    /**
     * Uses the boxed Integer type so a JSON null reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "code",
        )

    private val nullableListOfLogoutDataAdapter: JsonAdapter<List<LogoutData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LogoutData::class.java,
            ),
            emptySet(),
            "data",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    override fun fromJson(reader: JsonReader): LogoutResponse {
        reader.beginObject()

        var code: Int? = null
        var dataDetail: List<LogoutData>? = null
        var messageData: String? = null


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their nested values are skipped, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    code =
                        nullableIntAdapter.fromJson(reader)
                1 ->
                    dataDetail =
                        nullableListOfLogoutDataAdapter.fromJson(reader)
                // A JSON null for message throws here, while a missing message throws only after
                // the loop, at the constructor call.
                2 ->
                    messageData =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "message",
                                "message",
                                reader,
                            )
            }
        }

        reader.endObject()
        return LogoutResponse(
            code = code,
            data = dataDetail,
            message = messageData ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LogoutResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)

        writer.name("data")
        nullableListOfLogoutDataAdapter.toJson(writer, value_.data)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("LogoutResponse").append(')')
        }
}
