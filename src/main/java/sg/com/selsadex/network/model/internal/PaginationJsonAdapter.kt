/*
 * Reads the current and next page numbers of a JSON object into a Pagination and writes them back.
 * Each recognised key replaces one field of the default Pagination(). So {"next": 3} keeps current
 * at its default and sets next to 3, and a repeated key keeps its last value.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for Pagination: an absent key keeps its default of 0, an explicit null fails.
 */
class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
    private val options: JsonReader.Options = JsonReader.Options.of("current", "next")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "current")

    override fun toString(): String = "GeneratedJsonAdapter(Pagination)"

    override fun fromJson(reader: JsonReader): Pagination {
        var result = Pagination()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both keys are non-nullable Ints: {"current": null} throws a JsonDataException
                // naming current instead of falling back to the default.
                0 -> result = result.copy(
                    current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current", reader)
                )
                1 -> result = result.copy(
                    next = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next", "next", reader)
                )
                else -> {
                    // Unknown keys, such as extra paging fields, are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    /**
     * Writes both keys, current first. A null Pagination throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Pagination?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("current")
        intAdapter.toJson(writer, value_.current)
        writer.name("next")
        intAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
