/*
 * Converts ImageData to and from a JSON object through Moshi, using one String adapter for all ten
 * fields. fromJson matches each key against a fixed name table, stores the value in a local, and
 * clears that field's bit in a mask. Once the object closes, a fully cleared mask calls the normal
 * constructor. Any bit still set instead sends the values and the mask to ImageData's defaults
 * constructor, which is found by reflection and cached. toJson writes the ten fields back in the
 * same fixed order. The name table order, the when branches and the mask bits must stay aligned.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Built from a Moshi instance so the String adapter is obtained once at construction, and each
 * adapter instance keeps its own constructor cache.
 */
class ImageDataJsonAdapter(

    moshi: com.squareup.moshi.Moshi

) : com.squareup.moshi.JsonAdapter<sg.com.selsadex.platformdata.models.cards.ImageData>() {

    @Volatile
    private var constructorRef: Constructor<ImageData>? = null

    /**
     * selectName returns a position in this list, so url is 0 and mobPortrait is 9; that index
     * picks both the when branch and the mask bit 1 shl index.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "url",
            "thumbnail",
            "medium",
            "large",
            "mobLarge",
            "webLarge",
            "webXLarge",
            "rotator",
            "mobSquare",
            "mobPortrait"
        )

    /**
     * Reused for every field when reading and when writing.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter(
            kotlin.String::class.java,
            emptySet(),
            "url"
        )

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"ImageData"})"

    @kotlin.Throws(java.io.IOException::class)
    override fun fromJson(

        reader: com.squareup.moshi.JsonReader

    ): sg.com.selsadex.platformdata.models.cards.ImageData {

        // Each local stays null until its key is read; a null left here only reaches the defaults
        // constructor, where the mask makes ImageData ignore it.
        var url: kotlin.String? = null
        var thumbnail: kotlin.String? = null
        var medium: kotlin.String? = null
        var large: kotlin.String? = null
        var mobLarge: kotlin.String? = null
        var webLarge: kotlin.String? = null
        var webXLarge: kotlin.String? = null
        var rotator: kotlin.String? = null
        var mobSquare: kotlin.String? = null
        var mobPortrait: kotlin.String? = null

        // Starts with every bit set, and bit n stays set while field n is missing. Example: a body
        // holding only url and medium clears bits 0 and 2, leaving 0xfffffffa.
        var mask0 = -1

        // Requires the reader to be positioned at an object; beginObject fails on any other token.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both name and value are consumed so the reader lands on the next entry.
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is rejected rather than replaced by the default. A
                    // repeated key overwrites the earlier value and clears the same bit again, so
                    // duplicates do not change the outcome beyond the last value winning.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnail",
                        "thumbnail",
                        reader
                    )
                    mask0 = mask0 and 0x0002.inv()
                }

                2 -> {
                    medium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "medium",
                        "medium",
                        reader
                    )
                    mask0 = mask0 and 0x0004.inv()
                }

                3 -> {
                    large = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "large",
                        "large",
                        reader
                    )
                    mask0 = mask0 and 0x0008.inv()
                }

                4 -> {
                    mobLarge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mobLarge",
                        "mobLarge",
                        reader
                    )
                    mask0 = mask0 and 0x0010.inv()
                }

                5 -> {
                    webLarge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "webLarge",
                        "webLarge",
                        reader
                    )
                    mask0 = mask0 and 0x0020.inv()
                }

                6 -> {
                    webXLarge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "webXLarge",
                        "webXLarge",
                        reader
                    )
                    mask0 = mask0 and 0x0040.inv()
                }

                7 -> {
                    rotator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rotator",
                        "rotator",
                        reader
                    )
                    mask0 = mask0 and 0x0080.inv()
                }

                8 -> {
                    mobSquare = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mobSquare",
                        "mobSquare",
                        reader
                    )
                    mask0 = mask0 and 0x0100.inv()
                }

                9 -> {
                    mobPortrait = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mobPortrait",
                        "mobPortrait",
                        reader
                    )
                    mask0 = mask0 and 0x0200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with bits 0 to 9 cleared, meaning all ten keys appeared. The !!
        // operators below cannot fail, since each cleared bit follows a non-null assignment.
        if (mask0 == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return sg.com.selsadex.platformdata.models.cards.ImageData(
                url = url!!,
                thumbnail = thumbnail!!,
                medium = medium!!,
                large = large!!,
                mobLarge = mobLarge!!,
                webLarge = webLarge!!,
                webXLarge = webXLarge!!,
                rotator = rotator!!,
                mobSquare = mobSquare!!,
                mobPortrait = mobPortrait!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: java.lang.reflect.Constructor<ImageData> =
                this.constructorRef ?:
                (sg.com.selsadex.platformdata.models.cards.ImageData::class.java.getDeclaredConstructor(
                    *arrayOf(
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                ).also { this.constructorRef = it })
            // The mask tells ImageData which arguments to replace with its empty-string defaults.
            // With the example mask 0xfffffffa, url and medium keep their read values and the
            // other eight become empty. The trailing null fills the marker parameter that ends the
            // constructor signature.
            return localConstructor.newInstance(
                url,
                thumbnail,
                medium,
                large,
                mobLarge,
                webLarge,
                webXLarge,
                rotator,
                mobSquare,
                mobPortrait,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every field, empty strings included, so the output always carries all ten keys and
     * reads back through the direct constructor path. A null ImageData is refused rather than
     * written as JSON null.
     */
    @kotlin.Throws(java.io.IOException::class)
    override fun toJson(

        writer: com.squareup.moshi.JsonWriter,

        value_: sg.com.selsadex.platformdata.models.cards.ImageData?

    ) {
        if (value_ == null) {
            throw kotlin.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.name("large")
        stringAdapter.toJson(writer, value_.large)
        writer.name("mobLarge")
        stringAdapter.toJson(writer, value_.mobLarge)
        writer.name("webLarge")
        stringAdapter.toJson(writer, value_.webLarge)
        writer.name("webXLarge")
        stringAdapter.toJson(writer, value_.webXLarge)
        writer.name("rotator")
        stringAdapter.toJson(writer, value_.rotator)
        writer.name("mobSquare")
        stringAdapter.toJson(writer, value_.mobSquare)
        writer.name("mobPortrait")
        stringAdapter.toJson(writer, value_.mobPortrait)
        writer.endObject()
    }
}
