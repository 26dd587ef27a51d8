/*
 * Converts CableCarResponse to and from a JSON object with the keys token and message. Both fields
 * are read and written through one shared nullable string adapter, and keys it does not know are
 * skipped when reading.
 */
package sg.com.selsadex.network.model.cablecar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CableCarResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CableCarResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * The two literal lengths only size the builder's starting capacity; the returned text is
     * always GeneratedJsonAdapter(CableCarResponse).
     */
    override fun toString(): String = "GeneratedJsonAdapter(CableCarResponse)".length.let { size ->
        var length = size
        length += "CableCarResponse".length
        return@let length
    }.let(::StringBuilder).apply {
        append("GeneratedJsonAdapter(").append("CableCarResponse").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): CableCarResponse {
        var token: String? = null
        var message: String? = null
        reader.beginObject();
        while (reader.hasNext()) {
            // A key that appears twice overwrites its earlier value, and a key never seen leaves
            // its field null.
            when (reader.selectName(options)) {
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name gives -1. Both the name and its whole value must be
                    // consumed, or the loop would fall out of step with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CableCarResponse(token, message)
    }

    override fun toJson(writer: JsonWriter, value: CableCarResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject();
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
