/*
 * Reads a JSON object into a Package by copying id and name over the defaults of Package(), and
 * writes both fields back. Unlike the sibling adapters, it throws for no JSON null. Both fields go
 * through the nullable String adapter, so {"id": null} gives id == null, while an absent id keeps
 * the default.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for Package: an absent key keeps its default "", a JSON null is kept.
 */
class PackageJsonAdapter(moshi: Moshi) : JsonAdapter<Package>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(Package)"

    override fun fromJson(reader: JsonReader): Package {
        var result = Package()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = result.copy(id = nullableStringAdapter.fromJson(reader))
                1 -> result = result.copy(name = nullableStringAdapter.fromJson(reader))
                else -> {
                    // Any other key is skipped whole, including a nested object or array under it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Package?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
