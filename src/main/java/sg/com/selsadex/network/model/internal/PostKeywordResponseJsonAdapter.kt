/*
 * Converts the JSON reply to following a keyword into a PostKeywordResponse and back. The parse
 * starts from PostKeywordResponse() and overwrites code or message as each recognised key arrives.
 * So absent keys keep the constructor defaults, later duplicates win, and unrecognised keys are
 * skipped.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for PostKeywordResponse: absent keys keep their defaults, a null code fails.
 */
class PostKeywordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostKeywordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(PostKeywordResponse)"

    override fun fromJson(reader: JsonReader): PostKeywordResponse {
        var result = PostKeywordResponse()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When present, code must be a JSON number: null throws a JsonDataException, while
                // a null message is accepted and stored.
                0 -> result = result.copy(
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                )
                1 -> result = result.copy(message = nullableStringAdapter.fromJson(reader))
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    /**
     * Writes code, then message. A null value itself throws NullPointerException unless the
     * adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PostKeywordResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
