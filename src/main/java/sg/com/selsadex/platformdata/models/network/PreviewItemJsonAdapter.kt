/*
 * Converts PreviewItem to and from a JSON object with the keys "type" and "url". Reading makes one
 * pass, decoding each known key and clearing its bit in a mask, and skips unknown keys. If both
 * keys were read, the plain constructor runs. Otherwise a reflective constructor, cached after its
 * first lookup, receives the mask so missing fields take their empty-string defaults.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PreviewItem].
 *
 */
class PreviewItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreviewItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

    /**
     * One string adapter serves both fields, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    @Volatile
    private var constructorRef: Constructor<PreviewItem>? = null

    override fun fromJson(reader: JsonReader): PreviewItem {
        var type: String? = null
        var url: String? = null
        // Starts with every bit set; a bit still set at the end marks a constructor parameter that
        // should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // Example: JSON {"url":"x"} clears only bit 1, giving 0xFFFFFFFD. The else branch then
        // passes that mask, and its set bit 0 makes type default to an empty string.
        return if (mask == 0xFFFFFFFC.toInt()) {
            PreviewItem(type!!, url!!)
        } else {
            val constructor = constructorRef
                ?: PreviewItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply { constructorRef = this }
            constructor.newInstance(type, url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PreviewItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(PreviewItem)") }
    }
}
