/*
 * Turns one JSON object into an ArticleDetailResponse and back, passing each field to an adapter
 * obtained from the Moshi instance. Reading starts from the default response and swaps in one
 * field for each recognised key. So absent keys keep 0, null and "", and when a key repeats, its
 * last value wins.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for ArticleDetailResponse: absent keys keep their defaults, a null code fails.
 */
class ArticleDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDetailResponse>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson match
     * on that index, so reordering the names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableArticleDetailAdapter: JsonAdapter<ArticleDetail?> =
        moshi.adapter(ArticleDetail::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(ArticleDetailResponse)"

    override fun fromJson(reader: JsonReader): ArticleDetailResponse {
        var result = ArticleDetailResponse()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code throws a JsonDataException that names the key and path,
                // whereas a null data or message is stored as null.
                0 -> result = result.copy(
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                )
                1 -> result = result.copy(data = nullableArticleDetailAdapter.fromJson(reader))
                2 -> result = result.copy(message = nullableStringAdapter.fromJson(reader))
                else -> {
                    // Any other key returns -1. Both its name and its value must be consumed, or
                    // the reader would be out of step at the next hasNext().
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    /**
     * Writes all three keys in a fixed order. A null response itself throws, so callers that must
     * write nulls wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ArticleDetailResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableArticleDetailAdapter.toJson(writer, value_.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
