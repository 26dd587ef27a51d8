/*
 * Reads and writes EnclosureServerResponse as a JSON object with "url" and "type" keys, using one
 * nullable String adapter for both. Neither property has a default, so fromJson needs no bit mask
 * or reflection and calls the constructor directly.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EnclosureServerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnclosureServerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "url")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("EnclosureServerResponse").append(')') }

    override fun fromJson(reader: JsonReader): EnclosureServerResponse {
        var url: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A missing key and a JSON null both leave null here; a repeated key keeps the
                // last value.
                0 -> url = this.nullableStringAdapter.fromJson(reader)
                1 -> type = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EnclosureServerResponse(
            url = url,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: EnclosureServerResponse?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // A null url is written or dropped according to the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.url)

        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
