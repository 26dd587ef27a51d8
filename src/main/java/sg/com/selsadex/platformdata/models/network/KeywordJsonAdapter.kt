/*
 * Converts Keyword to and from JSON with Moshi. fromJson matches five names by index and clears
 * one mask bit for each property it finds. It builds the object through the primary constructor
 * when all five were read, and otherwise through a defaults constructor that it finds by
 * reflection and caches. toJson writes all five properties in a fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeywordJsonAdapter(moshi: Moshi) : JsonAdapter<Keyword>() {
    /**
     * Positions 0 to 4 are the branch numbers in fromJson; reordering these names without
     * reordering the branches would assign values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "fromSearchResult", "feed", "alias")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "fromSearchResult")

    @Volatile
    private var constructorRef: Constructor<Keyword>? = null

    public override fun fromJson(reader: JsonReader): Keyword {
        // Bits 0 to 4 track id, name, fromSearchResult, feed and alias in that order; any bit
        // still set when reading ends marks that property for its default.
        var mask0 = -1
        var id: Long? = 0L
        var name: String? = null
        var fromSearchResult: Boolean? = false
        var feed: String? = null
        var alias: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any property throws through Util.unexpectedNull instead of
                    // using a default, and a repeated key keeps the last value read.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    fromSearchResult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromSearchResult",
                            "fromSearchResult", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    feed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias", "alias",
                            reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // All five properties present: call the primary constructor directly
        return if (mask0 == 0xffffffe0.toInt()) {
            Keyword(
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    (id as java.lang.Long).toLong(),
                    name as String,
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    (fromSearchResult as java.lang.Boolean).booleanValue(),
                    feed as String,
                    alias as String)
        } else {
            // Example: {"id":5,"name":"x"} clears bits 0 and 1, leaving 0xfffffffc, so
            // fromSearchResult, feed and alias come from Keyword's own defaults. The parameter
            // list gives the five property types, then the Int mask and the marker type.
            val localConstructor: Constructor<Keyword> = this.constructorRef ?:
            Keyword::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The null feed or alias passed for absent keys are not kept as values, because the
            // set mask bits make the constructor substitute defaults; the final null fills the
            // marker slot.
            localConstructor.newInstance(id, name, fromSearchResult, feed, alias, mask0, null)
        }
    }

    /**
     * Writes every property with no skipping of defaults, so the output always holds the five keys
     * listed in options.
     */
    public override fun toJson(writer: JsonWriter, value_: Keyword?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("fromSearchResult")
        booleanAdapter.toJson(writer, value_.fromSearchResult)
        writer.name("feed")
        stringAdapter.toJson(writer, value_.feed)
        writer.name("alias")
        stringAdapter.toJson(writer, value_.alias)
        writer.endObject()
    }

    /**
     * 29 is the exact length: 21 characters of prefix, 7 for Keyword and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Keyword").append(')')
    }
}
