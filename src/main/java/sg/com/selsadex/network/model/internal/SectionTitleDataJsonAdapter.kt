/*
 * Converts SectionTitleData to and from a JSON object with the keys title, hasCategoryListing,
 * link and sash. Reading matches each key against a fixed option list and hands the value to a
 * per-type adapter obtained from the Moshi instance. It records which keys appeared in a bit mask.
 * When all four appeared the ordinary constructor is called; otherwise a defaults constructor
 * found by reflection is called with that mask and cached for later reads. Writing emits all four
 * keys in a fixed order through the same adapters.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionTitleDataJsonAdapter(moshi: Moshi) : JsonAdapter<SectionTitleData>() {
    /**
     * Option indexes 0 to 3 match the when branches in fromJson and mask bits 1, 2, 4 and 8, so
     * their order must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "hasCategoryListing",
            "link", "sash")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasCategoryListing")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java,
            emptySet(), "link")

    private val nullableSashAdapter: JsonAdapter<Sash?> = moshi.adapter(Sash::class.java,
            emptySet(), "sash")

    @Volatile
    private var constructorRef: Constructor<SectionTitleData>? = null

    override fun fromJson(reader: JsonReader): SectionTitleData {
        var title: String? = null
        var hasCategoryListing: Boolean? = false
        var link: Link? = null
        var sash: Sash? = null
        // Starts with every bit set, and each key read clears its own bit. With only title and
        // link read, the mask ends as 0xfffffffa, so the bits for hasCategoryListing and sash stay
        // set and those parameters take their declared defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                title = nullableStringAdapter.fromJson(reader)
                mask = mask and 1.inv()
            }
            1 -> {
                // An explicit JSON null here throws, because the constructor takes a primitive
                // boolean.
                hasCategoryListing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCategoryListing",
                        "hasCategoryListing", reader)
                mask = mask and 2.inv()
            }
            2 -> {
                link = nullableLinkAdapter.fromJson(reader)
                mask = mask and 4.inv()
            }
            3 -> {
                sash = nullableSashAdapter.fromJson(reader)
                mask = mask and 8.inv()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        }
        reader.endObject()
        if (mask == 0xfffffff0.toInt()) {
            // All parameters, except defaulted parameters, simply call the constructor
            return SectionTitleData(title, hasCategoryListing!!, link, sash)
        } else {
            val localConstructor = constructorRef ?:
            SectionTitleData::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
                    Link::class.java, Sash::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return localConstructor.newInstance(title, hasCategoryListing, link, sash, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SectionTitleData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("hasCategoryListing")
        booleanAdapter.toJson(writer, value_.hasCategoryListing)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value_.link)
        writer.name("sash")
        nullableSashAdapter.toJson(writer, value_.sash)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(").append("SectionTitleData").append(')') }
    }
}
