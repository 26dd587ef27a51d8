/*
 * Reads and writes HeaderData as a JSON object with the keys title, pageName and section. fromJson
 * reads both string keys through a shared String adapter and section through a Section adapter,
 * clearing one mask bit per key found. When all three are present it builds HeaderData directly;
 * otherwise the mask goes to the reflectively found default-argument constructor, cached in
 * constructorRef, which fills in defaults for the missing keys. toJson writes all three keys in a
 * fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeaderDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeaderData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "pageName", "section")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Nested section objects are parsed and written by Moshi's adapter for Section, not inline
     * here.
     */
    private val sectionAdapter: JsonAdapter<Section> = moshi.adapter(Section::class.java, emptySet(),
        "section")

    @Volatile
    private var constructorRef: Constructor<HeaderData>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(HeaderData)")
    }

    override fun fromJson(reader: JsonReader): HeaderData {
        var title: String? = null
        var pageName: String? = null
        var section: Section? = null
        // A cleared bit marks a property read from the JSON
        var mask = -1
        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // Present-but-null values are errors for every key, including section,
                        // rather than triggering defaults.
                        title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        pageName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pageName", "pageName", reader)
                        mask = mask and 2.inv()
                    }
                    2 -> {
                        section = sectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
                            "section", reader)
                        mask = mask and 4.inv()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // -8 means bits 0, 1 and 2 were cleared, so title, pageName and section were all read.
            if (mask == -8) {
                HeaderData(title!!, pageName!!, section!!)
            } else {
                // Example: a payload with title and section but no pageName clears bits 0 and 2,
                // leaving mask -6, so only pageName defaults to an empty string.
                val localConstructor: Constructor<HeaderData> =
                        this@HeaderDataJsonAdapter.constructorRef ?:
                        HeaderData::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Section::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this@HeaderDataJsonAdapter.constructorRef = it
                    }
                localConstructor.newInstance(title, pageName, section, mask, null)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HeaderData?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run { 
            beginObject()
            this.name("title")
            stringAdapter.toJson(this, value_.title)
            this.name("pageName")
            stringAdapter.toJson(this, value_.pageName)
            this.name("section")
            // The section is always written, even when it holds the default Section.
            sectionAdapter.toJson(this, value_.section)
            endObject()
        }
    }
}
