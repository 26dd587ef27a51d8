/*
 * Converts TagTitleData to and from a JSON object with the keys title and tag. The string goes to
 * a String adapter and the nested object to the TagData adapter. fromJson records each key it
 * reads in a bit mask, throws on explicit nulls and skips unknown keys. When either key is
 * missing, it hands the mask to a cached reflective defaults constructor, so title falls back to
 * an empty string and tag falls back to TagData().
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TagTitleDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagTitleData>() {
    /**
     * Order matters here, because selectName returns 0 for title and 1 for tag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "tag")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val tagDataAdapter: JsonAdapter<TagData> =
        moshi.adapter(TagData::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef: Constructor<TagTitleData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TagTitleData)"

    override fun fromJson(reader: JsonReader): TagTitleData = reader.let { reader ->
        var title: String? = null
        var tag: TagData? = null
        // Bit 0x1 tracks title and bit 0x2 tracks tag; a bit still set after the loop marks a
        // parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    tag = tagDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                        reader)
                    mask0 = mask0 and (0x2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For JSON that holds only a title, mask0 ends as 0xfffffffd, so this branch is skipped
        // and tag is built from its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TagTitleData(
                title = title as String,
                tag = tag as TagData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TagTitleData> =
                this.constructorRef ?: TagTitleData::class.java.getDeclaredConstructor(String::class.java,
                    TagData::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                tag,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TagTitleData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written every time, so a default tag is still written rather than omitted.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tag")
        tagDataAdapter.toJson(writer, value.tag)
        writer.endObject()
    }
}
