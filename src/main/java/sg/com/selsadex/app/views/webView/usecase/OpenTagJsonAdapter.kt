/*
 * Maps OpenTag to and from a JSON object keyed tag_id and tag_name, with one Moshi String adapter
 * serving both fields. Parsing accepts extra keys and any key order, but it rejects a JSON null or
 * a missing key for either field. Serializing writes tag_id and then tag_name, and it refuses a
 * null OpenTag.
 */
package sg.com.selsadex.app.views.webView.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class OpenTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenTag>() {
    /**
     * selectName returns 0 for tag_id and 1 for tag_name, which matches the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag_id", "tag_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "tag_id")

    override fun fromJson(reader: JsonReader): OpenTag {
        var tag_id: String? = null
        // Both locals start as null so that fromJson can tell, after the loop, which keys never
        // appeared.
        var tag_name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"tag_id":null} throws here, while {} throws later as a missing
                // property.
                0 -> tag_id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tag_id", "tag_id", reader)
                1 -> tag_name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tag_name", "tag_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OpenTag(
            tag_id = tag_id ?: throw Util.missingProperty("tag_id", "tag_id", reader),
            tag_name = tag_name ?: throw Util.missingProperty("tag_name", "tag_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenTag?) {
        // Callers that need null output must wrap this adapter with nullSafe(), as the message
        // says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_id")
        stringAdapter.toJson(writer, value_.tag_id)
        writer.name("tag_name")
        stringAdapter.toJson(writer, value_.tag_name)
        writer.endObject()
    }

    /**
     * 29 covers the 21-character prefix, 7 for OpenTag and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("OpenTag").append(')')
    }
}
