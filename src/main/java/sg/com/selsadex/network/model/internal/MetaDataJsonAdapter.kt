/*
 * Maps the name, image and description keys of a JSON object onto a MetaData, and writes all three
 * back. fromJson begins from MetaData() and copies in one field for each recognised key. So
 * omitted keys keep the defaults of that constructor, and a repeated key ends with its last value.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for MetaData: an absent key keeps its default "", an explicit null fails.
 */
class MetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<MetaData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "image", "description")

    /**
     * One non-null String adapter serves all three fields, although its lookup is labelled with
     * the first field's name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(MetaData)"

    override fun fromJson(reader: JsonReader): MetaData {
        var result = MetaData()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = result.copy(
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                )
                // An explicit JSON null for any of the three keys throws a JsonDataException
                // naming that key. For example, {"image": null} fails even though MetaData() would
                // supply a value.
                1 -> result = result.copy(
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                )
                2 -> result = result.copy(
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                )
                else -> {
                    // An unmatched key must have both its name and its value consumed, nested
                    // objects or arrays included, so that the next hasNext() reads the following
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value_: MetaData?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
