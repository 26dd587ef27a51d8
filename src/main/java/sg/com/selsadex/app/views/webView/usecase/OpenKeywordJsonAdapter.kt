/*
 * Converts OpenKeyword to and from a JSON object with the string keys keyword_id, keyword_name and
 * keyword_feed, using one Moshi String adapter for all three. fromJson fills nullable locals while
 * walking the object's keys in any order, then builds the value only once each key has been seen.
 * toJson writes the three keys in a fixed order.
 */
package sg.com.selsadex.app.views.webView.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class OpenKeywordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenKeyword>() {
    /**
     * The indexes 0, 1 and 2 that selectName returns follow this order, so the when branches in
     * fromJson must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("keyword_id",
        "keyword_name", "keyword_feed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "keyword_id")

    override fun fromJson(reader: JsonReader): OpenKeyword {
        // A null here means the key has not been seen yet; a key that appears twice keeps its last
        // value.
        var keyword_id: String? = null
        var keyword_name: String? = null
        var keyword_feed: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key fails at once, while an absent key fails only after
                // the object closes.
                0 -> keyword_id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("keyword_id", "keyword_id", reader)
                1 -> keyword_name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("keyword_name", "keyword_name", reader)
                2 -> keyword_feed = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("keyword_feed", "keyword_feed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so the name is skipped first
                    // and then its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OpenKeyword(
            keyword_id = keyword_id ?: throw Util.missingProperty("keyword_id", "keyword_id",
                reader),
            keyword_name = keyword_name ?: throw Util.missingProperty("keyword_name",
                "keyword_name", reader),
            keyword_feed = keyword_feed ?: throw Util.missingProperty("keyword_feed",
                "keyword_feed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenKeyword?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyword_id")
        stringAdapter.toJson(writer, value_.keyword_id)
        writer.name("keyword_name")
        stringAdapter.toJson(writer, value_.keyword_name)
        writer.name("keyword_feed")
        stringAdapter.toJson(writer, value_.keyword_feed)
        writer.endObject()
    }

    /**
     * The capacity of 33 is the 21-character prefix, 11 for OpenKeyword and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OpenKeyword").append(')')
    }
}
