package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for SearchCategory: an absent key keeps its default, an explicit null fails.
 */
class SearchCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SearchCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keyword", "feed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "keyword")

    override fun toString(): String = "GeneratedJsonAdapter(SearchCategory)"

    override fun fromJson(reader: JsonReader): SearchCategory {
        var result = SearchCategory()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = result.copy(
                    keyword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyword", "keyword", reader)
                )
                1 -> result = result.copy(
                    feed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed", reader)
                )
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SearchCategory?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("keyword")
        stringAdapter.toJson(writer, value_.keyword)
        writer.name("feed")
        stringAdapter.toJson(writer, value_.feed)
        writer.endObject()
    }
}
