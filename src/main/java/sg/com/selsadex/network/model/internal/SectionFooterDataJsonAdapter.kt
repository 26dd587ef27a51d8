/*
 * Converts between JSON objects and SectionFooterData using the keys "title", "text", "pageName"
 * and "link". fromJson tracks which keys appeared in a bit mask and uses the plain constructor
 * only when all four did. Otherwise a cached reflective constructor receives the mask and applies
 * the data class defaults to the missing properties.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionFooterDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionFooterData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "pageName", "link")

    /**
     * One String adapter serves title, text and pageName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java,
            emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<SectionFooterData>? = null

    override fun fromJson(reader: JsonReader): SectionFooterData {
        var title: String? = null
        var text: String? = null
        var pageName: String? = null
        var link: Link? = null
        // Bits 1, 2, 4 and 8 stand for title, text, pageName and link, and each bit is cleared
        // when its key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pageName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null still clears the bit, so {"title": null} yields a null title,
        // while a missing "title" yields the default empty string.
        if (mask0 == 0xfffffff0.toInt()) {
            return SectionFooterData(
                    title = title,
                    text = text,
                    pageName = pageName,
                    link = link
                )
        } else {
            // For example, with only "link" present the mask is 0xfffffff7, which tells the
            // constructor to fill title, text and pageName with "". The lookup result is cached in
            // constructorRef.
            val localConstructor: Constructor<SectionFooterData> =
                    this.constructorRef ?: SectionFooterData::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Link::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                    title,
                    text,
                    pageName,
                    link,
                    mask0,
                    null
                )
        }
    }

    /**
     * Writes all four keys in a fixed order, and null properties are passed to the nested adapters
     * like any other value.
     */
    override fun toJson(writer: JsonWriter, value_: SectionFooterData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.name("pageName")
        nullableStringAdapter.toJson(writer, value_.pageName)

        writer.name("link")
        nullableLinkAdapter.toJson(writer, value_.link)

        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 characters of prefix, 17 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("SectionFooterData").append(')')
        }
}
