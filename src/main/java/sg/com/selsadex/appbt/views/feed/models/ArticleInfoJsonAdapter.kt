/*
 * Converts ArticleInfo to and from a JSON object with six keys: five strings go through one shared
 * String adapter, and isPaid goes through a primitive Boolean adapter. fromJson accepts the keys
 * in any order, storing them in locals and clearing one mask bit per key it sees. After the object
 * ends, it uses the primary constructor when all six keys arrived, and otherwise a reflected
 * constructor that applies defaults, cached in constructorRef. toJson writes every property in the
 * same key order as the options list.
 */
package sg.com.selsadex.appbt.views.feed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A generated JSON adapter for ArticleInfo.
 */
internal class ArticleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleInfo>() {
    /**
     * selectName returns the position in this list, so branches 0 to 5 and the mask bits 0x1 to
     * 0x20 follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "url", "from", "sectionName", "isPaid", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Requested for the primitive boolean type, which matches the isPaid local that starts at
     * false rather than null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPaid")

    @Volatile
    private var constructorRef: Constructor<ArticleInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ArticleInfo)"

    override fun fromJson(reader: JsonReader): ArticleInfo {
        var id: String? = null
        var url: String? = null
        var from: String? = null
        var sectionName: String? = null
        // Because isPaid cannot be null, only the mask tells whether it was present; false is just
        // the value passed when the key is missing.
        var isPaid: Boolean = false
        var title: String? = null
        // each cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key given twice keeps its last value, and a JSON null for any key throws a
            // JsonDataException through unexpectedNull instead of using a default.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    from = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("from", "from", reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    sectionName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sectionName", "sectionName", reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    isPaid = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPaid", "isPaid", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // all properties present: use the primary constructor, otherwise let defaults fill the gaps
        if (mask0 == 0x3f.inv()) {
            // mask0 equals -64 here, with all six low bits cleared, so each cast has a value
            // behind it.
            return ArticleInfo(
                id = id as String,
                url = url as String,
                from = from as String,
                sectionName = sectionName as String,
                isPaid = isPaid,
                title = title as String
            )
        }
        // Example: JSON holding only id, url, sectionName and isPaid clears 0x1, 0x2, 0x8 and
        // 0x10, leaving mask0 = -28. Bits 0x4 and 0x20 stay set, so the constructor supplies
        // defaults for from and title and ignores their null locals. The looked-up constructor is
        // reused by later calls.
        val localConstructor: Constructor<ArticleInfo> = this.constructorRef
            ?: ArticleInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the parameter types above: the six properties, then the mask, then
        // null for the marker.
        return localConstructor.newInstance(id, url, from, sectionName, isPaid, title, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ArticleInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No property is omitted, so JSON written here and read back by fromJson has all six keys
        // present.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("sectionName")
        stringAdapter.toJson(writer, value_.sectionName)
        writer.name("isPaid")
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
