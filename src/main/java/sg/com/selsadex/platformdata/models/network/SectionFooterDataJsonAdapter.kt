/*
 * Converts between SectionFooterData and JSON objects keyed title, text, pageName and link.
 * fromJson reads the known keys and clears one bitmask bit per key. If all four arrived, it calls
 * the plain constructor. Otherwise it uses the reflected default-argument constructor, so the data
 * class fills absent fields with empty strings or Link(). toJson writes all four keys back in a
 * fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionFooterDataJsonAdapter(moshi: Moshi) : JsonAdapter<SectionFooterData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "pageName", "link")

    /**
     * This one string adapter is reused for title, text and pageName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<SectionFooterData>? = null

    override fun fromJson(reader: JsonReader): SectionFooterData {
        var title: String? = null
        var text: String? = null
        var pageName: String? = null
        var link: Link? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped along with their values.
                    reader.skipValue()
                }
                0 -> {
                    title = this.stringAdapter.fromJson(reader)
                    // A JSON null throws instead of falling back to the default; only an absent
                    // key takes the default.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    text = this.stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }

                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pageName = this.stringAdapter.fromJson(reader)
                    if (pageName == null) {
                        throw Util.unexpectedNull("pageName", "pageName", reader)
                    }

                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    link = this.linkAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link", reader)
                    }

                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means all four low bits were cleared, so no default is needed.
        if (mask0 == -16) {
            return SectionFooterData(title!!, text!!, pageName!!, link!!)
        }
        // For example, a payload with only title leaves mask0 = -2. Bits 2, 4 and 8 stay set, so
        // the constructor supplies "" for text and pageName and Link() for link. The constructor
        // lookup is cached in constructorRef.
        val localConstructor: Constructor<SectionFooterData> = this.constructorRef ?: SectionFooterData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Link::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(title, text, pageName, link, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SectionFooterData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are always written, so values that came from defaults appear in the output
        // as explicit entries.
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        this.stringAdapter.toJson(writer, value_.text)
        writer.name("pageName")
        this.stringAdapter.toJson(writer, value_.pageName)
        writer.name("link")
        this.linkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SectionFooterData)"
    }
}
