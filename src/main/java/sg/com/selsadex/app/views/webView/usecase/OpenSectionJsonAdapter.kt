/*
 * Reads and writes OpenSection as a JSON object with the string keys feed and name, sharing one
 * Moshi String adapter. fromJson collects each key into a nullable local and skips unknown keys.
 * It throws if either value is JSON null or absent. toJson rejects a null OpenSection and writes
 * feed before name.
 */
package sg.com.selsadex.app.views.webView.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class OpenSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenSection>() {
    /**
     * Positions 0 and 1 here are the indexes that the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feed", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "feed")

    override fun fromJson(reader: JsonReader): OpenSection {
        var feed: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate feed key overwrites an earlier one.
                0 -> feed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed",
                    "feed", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Absent keys are reported only after the closing brace, so by then the reader has already
        // moved past this object.
        reader.endObject()
        return OpenSection(
            feed = feed ?: throw Util.missingProperty("feed", "feed", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feed")
        stringAdapter.toJson(writer, value_.feed)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 33 is the 21 prefix characters, 11 for OpenSection and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OpenSection").append(')')
    }
}
