/*
 * Reads and writes TagFooterData as a JSON object with the keys title, text, tag and link. String
 * values go through a shared String adapter, and the nested objects go through TagData and TagLink
 * adapters obtained from Moshi. fromJson collects each field into a local variable and records
 * every key it has read in a bit mask. When any key is missing, it builds the object through a
 * cached reflective constructor so Kotlin can fill in defaults. toJson always writes all four
 * keys.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TagFooterDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagFooterData>() {
    /**
     * selectName returns the index of the matched name in this list, so the when branches 0 to 3
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "tag", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val tagDataAdapter: JsonAdapter<TagData> =
        moshi.adapter(TagData::class.java, emptySet(), "tag")

    private val tagLinkAdapter: JsonAdapter<TagLink> =
        moshi.adapter(TagLink::class.java, emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<TagFooterData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TagFooterData)"

    override fun fromJson(reader: JsonReader): TagFooterData = reader.let { reader ->
        var title: String? = null
        var text: String? = null
        var tag: TagData? = null
        var link: TagLink? = null
        // Starts with every bit set, and each key read clears its own bit (title 0x1, text 0x2,
        // tag 0x4, link 0x8), so a bit still set marks a parameter left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default,
                    // and a repeated key simply overwrites the earlier value.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    tag = tagDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                        reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    link = tagLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                        "link", reader)
                    mask0 = mask0 and (0x8).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all four keys leaves 0xfffffff0; if only title and tag arrived, mask0 is
        // 0xfffffffa, and the else branch passes it on so that text and link take their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TagFooterData(
                title = title as String,
                text = text as String,
                tag = tag as TagData,
                link = link as TagLink
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TagFooterData> =
                this.constructorRef ?: TagFooterData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    TagData::class.java,
                    TagLink::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                text,
                tag,
                link,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TagFooterData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("tag")
        tagDataAdapter.toJson(writer, value.tag)
        writer.name("link")
        tagLinkAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
