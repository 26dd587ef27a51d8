package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for SearchCategoryResponse: an absent key keeps its default, an explicit null fails.
 */
class SearchCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchCategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val listAdapter: JsonAdapter<List<SearchCategory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchCategory::class.java), emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(SearchCategoryResponse)"

    override fun fromJson(reader: JsonReader): SearchCategoryResponse {
        var result = SearchCategoryResponse()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = result.copy(
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                )
                1 -> result = result.copy(
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                )
                2 -> result = result.copy(
                    data = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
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

    override fun toJson(writer: JsonWriter, value_: SearchCategoryResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        listAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
