/*
 * Reads and writes Certificate as a JSON object with hostName and pins keys. fromJson accepts the
 * fields in any order, skips unknown keys, rejects an explicit null at once and throws for a
 * missing key only after the whole object is read; toJson writes both keys in a fixed order.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CertificateJsonAdapter(moshi: Moshi) : JsonAdapter<Certificate>() {
    /**
     * The position in this list is what selectName returns, so 0 is hostName and 1 is pins;
     * reordering it breaks the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hostName", "pins")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hostName")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "pins")

    override fun fromJson(reader: JsonReader): Certificate {
        var hostName: String? = null
        var pins: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> hostName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hostName",
                    "hostName", reader)
                1 -> pins = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pins", "pins",
                    reader)
                -1 -> {
                    // A result of -1 means the name matched no option; both the name and its value
                    // must be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Certificate(
            hostName = hostName ?: throw Util.missingProperty("hostName", "hostName", reader),
            pins = pins ?: throw Util.missingProperty("pins", "pins", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Certificate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hostName")
        stringAdapter.toJson(writer, value_.hostName)
        writer.name("pins")
        listOfStringAdapter.toJson(writer, value_.pins)
        writer.endObject()
    }

    /**
     * The 33 is only the initial builder capacity: "GeneratedJsonAdapter(" is 21 characters,
     * "Certificate" is 11 and ")" is 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Certificate").append(')')
    }
}
