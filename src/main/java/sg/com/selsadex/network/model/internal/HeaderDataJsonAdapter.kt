/*
 * Reads and writes HeaderData as a JSON object with title, pageName and section, where every field
 * may be null. fromJson keeps no bit mask: a field that is missing and a field that is explicitly
 * null both end up as null, and the data class is built directly. Section values go through
 * whatever adapter the supplied Moshi resolves for that type.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A JSON adapter for JSON representation to HeaderData model class.
 */
class HeaderDataJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderData>() {
    /**
     * Indices 0 to 2 pick the branches in fromJson, so this order must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "pageName", "section")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    private val nullableSectionAdapter: JsonAdapter<Section?> = moshi.adapter(
        Section::class.java,
        emptySet(), "section"
    )

    public override fun fromJson(reader: JsonReader): HeaderData {
        reader.beginObject()
        var title: String? = null
        var pageName: String? = null
        var section: Section? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> pageName = nullableStringAdapter.fromJson(reader)
                2 -> section = nullableSectionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped together with their values, nested ones included,
                    // so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeaderData(
            title = title,
            pageName = pageName,
            section = section
        )
    }

    public override fun toJson(writer: JsonWriter, value_: HeaderData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three names are written in a fixed order; whether null values appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("pageName")
        nullableStringAdapter.toJson(writer, value_.pageName)
        writer.name("section")
        nullableSectionAdapter.toJson(writer, value_.section)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(HeaderData)"
}
