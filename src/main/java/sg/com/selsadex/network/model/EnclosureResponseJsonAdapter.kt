/*
 * Converts between EnclosureResponse and JSON objects with the string fields "url" and "type",
 * using Moshi. fromJson reads the names in any order, skips unknown names and clears one bit in a
 * mask for each field it reads. toJson writes both fields in a fixed order. When both fields
 * arrive, the primary constructor is called; otherwise a constructor found by reflection is given
 * the mask.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnclosureResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnclosureResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(${"EnclosureResponse"})"

    @Volatile
    private var constructorRef: Constructor<EnclosureResponse>? = null

    override fun fromJson(reader: JsonReader): EnclosureResponse {
        var url: String? = null
        var type: String? = null
        // Starts with every bit set; bit 0 is cleared for url and bit 1 for type.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc (-4) means both bits were cleared. If only url is read, the mask is
        // 0xfffffffe (-2), so the reflective path runs with type null and bit 1 still set.
        if (_mask == 0xfffffffc.toInt()) {
            // Every property was read, so the primary constructor can be called directly
            return EnclosureResponse(
                url = url as String,
                type = type as String
            )
        }
        // The parameter list is the two strings, the mask as a primitive int and the marker type;
        // null is passed for the marker argument.
        val localConstructor: Constructor<EnclosureResponse> = this.constructorRef ?:
        EnclosureResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(url, type, _mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: EnclosureResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
