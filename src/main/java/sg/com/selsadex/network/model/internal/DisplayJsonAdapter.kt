/*
 * Maps Display to and from a JSON object with six keys. fromJson reads the keys in any order,
 * skips unknown ones, and clears one bit of mask0 for each key it finds. When all six keys were
 * seen it calls the constructor directly. Otherwise the reflective defaults constructor, cached in
 * constructorRef, fills in Display's declared defaults for the missing keys. toJson writes all six
 * keys in declaration order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisplayJsonAdapter(moshi: Moshi) : JsonAdapter<Display>() {
    /**
     * A key's position in this list is both the index selectName returns and the bit it clears:
     * index n clears bit (1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleMedia", "comment", "type",
        "brandedContent", "sponsoredContent",
            "updatedTimestamp")

    /**
     * One Boolean? adapter is shared by all five flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "articleMedia")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<Display>? = null

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Display").append(')') }

    override fun fromJson(reader: JsonReader): Display {
        // The locals start as null; whether a parameter ends up as this value or as its default is
        // decided by mask0, not by the value itself.
        var articleMedia: Boolean? = null
        var comment: Boolean? = null
        var type: String? = null
        var brandedContent: Boolean? = null
        var sponsoredContent: Boolean? = null
        var updateTimestamp: Boolean? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key is skipped together
            // with its value.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null still clears the bit, so "articleMedia": null yields null and
                    // not the default false.
                    articleMedia = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    comment = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    brandedContent = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
                4 -> {
                    sponsoredContent = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10).inv()
                }
                5 -> {
                    updateTimestamp = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 to 5 cleared, which means every key was present. Example:
        // input with only "type" leaves mask0 at 0xfffffffb, so the other five take their
        // defaults, and updatedTimestamp becomes true.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Display(articleMedia, comment, type, brandedContent, sponsoredContent, updateTimestamp)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Display> = this.constructorRef ?: Display::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null is the marker argument.
            return localConstructor.newInstance(articleMedia, comment, type, brandedContent, sponsoredContent,
                    updateTimestamp, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Display?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleMedia")
        this.nullableBooleanAdapter.toJson(writer, value.articleMedia)

        writer.name("comment")
        this.nullableBooleanAdapter.toJson(writer, value.comment)

        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)

        writer.name("brandedContent")
        this.nullableBooleanAdapter.toJson(writer, value.brandedContent)

        writer.name("sponsoredContent")
        this.nullableBooleanAdapter.toJson(writer, value.sponsoredContent)

        // Key "updatedTimestamp" is index 5 in options, which fromJson stores in the local
        // updateTimestamp.
        writer.name("updatedTimestamp")
        this.nullableBooleanAdapter.toJson(writer, value.updatedTimestamp)

        writer.endObject()
    }
}
