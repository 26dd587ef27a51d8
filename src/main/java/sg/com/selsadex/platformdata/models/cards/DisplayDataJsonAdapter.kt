/*
 * Converts DisplayData to and from JSON objects with five keys, using one Boolean adapter for the
 * four flags and one String adapter for type. Reading walks the object's names and skips unknown
 * ones. It rejects JSON null for any known key and clears one mask bit for each key it sees. If
 * all five keys arrive, the constructor is called directly; otherwise the cached defaults
 * constructor receives the mask, so absent flags become false and an absent type becomes
 * "default". Writing emits all five keys in a fixed order.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DisplayDataJsonAdapter : JsonAdapter<DisplayData> {
    public constructor(moshi: Moshi) : super() {
        // selectName maps names to these indices: articleMedia 0, comment 1, type 2,
        // brandedContent 3 and sponsoredContent 4; each index also picks the mask bit that
        // fromJson clears.
        this.options = JsonReader.Options.of("articleMedia", "comment", "type",
        "brandedContent", "sponsoredContent")
        this.booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "articleMedia")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "type")
    }

    private val options: JsonReader.Options

    private val booleanAdapter: JsonAdapter<Boolean>

    private val stringAdapter: JsonAdapter<String>

    /**
     * Looked up on the first read that misses any key and reused afterwards; a race on first use
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DisplayData>? = null

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter").append('(').append("DisplayData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DisplayData {
        // The flags start as false, not null, so the !! below cannot fail even when a key is
        // absent; only type can still be null at the end.
        var articleMedia: kotlin.Boolean? = false
        var comment: kotlin.Boolean? = false
        var type: kotlin.String? = null
        var brandedContent: kotlin.Boolean? = false
        var sponsoredContent: kotlin.Boolean? = false

        // A bit still set means its key was not seen; a duplicate key overwrites the earlier value
        // and leaves the bit cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    articleMedia = booleanAdapter.fromJson(reader)
                    // A JSON null is an error here, not a request for the default.
                    if (articleMedia == null) {
                        throw Util.unexpectedNull("articleMedia", "articleMedia", reader)
                    }

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    comment = booleanAdapter.fromJson(reader)
                    if (comment == null) {
                        throw Util.unexpectedNull("comment", "comment", reader)
                    }

                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    brandedContent = booleanAdapter.fromJson(reader)
                    if (brandedContent == null) {
                        throw Util.unexpectedNull("brandedContent", "brandedContent", reader)
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    sponsoredContent = booleanAdapter.fromJson(reader)
                    if (sponsoredContent == null) {
                        throw Util.unexpectedNull("sponsoredContent", "sponsoredContent", reader)
                    }

                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 has its low five bits clear, which means every key was read.
        return if (mask0 == 0xffffffe0.toInt()) {
            DisplayData(
                articleMedia!!,
                comment!!,
                type!!,
                brandedContent!!,
                sponsoredContent!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<DisplayData> = this.constructorRef ?: DisplayData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // For example, {"type":"video"} leaves mask 0xfffffffb, so bits 0, 1, 3 and 4 stay set
            // and those flags take their defaults while type keeps "video"; type is passed without
            // !! because it may still be null.
            return localConstructor.newInstance(
                articleMedia!!,
                comment!!,
                type,
                brandedContent!!,
                sponsoredContent!!,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DisplayData?) {
        // Writing null is refused; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("articleMedia")
        booleanAdapter.toJson(writer, value.articleMedia)

        writer.name("comment")
        booleanAdapter.toJson(writer, value.comment)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("brandedContent")
        booleanAdapter.toJson(writer, value.brandedContent)

        writer.name("sponsoredContent")
        booleanAdapter.toJson(writer, value.sponsoredContent)

        writer.endObject()
    }
}
