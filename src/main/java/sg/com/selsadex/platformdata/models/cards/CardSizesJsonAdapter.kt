/*
 * Converts CardSizes to and from JSON objects with the keys "regular" and "compact", reading and
 * writing both through one String adapter taken from the supplied Moshi. Reading records in a bit
 * mask which keys were seen. If both keys arrive, the constructor is called directly. Otherwise
 * the mask goes to Kotlin's defaults constructor, looked up by reflection and cached, so each
 * missing key becomes an empty string. Writing always emits both keys.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CardSizesJsonAdapter(moshi: Moshi) : JsonAdapter<CardSizes>() {
    /**
     * selectName returns the index into this list, so 0 means regular and 1 means compact.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("regular", "compact")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "regular")

    /**
     * Filled on the first read that lacks a key; concurrent first reads may each repeat the
     * lookup, which yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CardSizes>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("CardSizes").append(')')
    }

    override fun toJson(writer: JsonWriter, value: CardSizes?) {
        // Null cannot be written here; callers wanting JSON null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regular")
        stringAdapter.toJson(writer, value.regular)
        writer.name("compact")
        stringAdapter.toJson(writer, value.compact)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CardSizes {
        var regular: String? = null
        var compact: String? = null
        // All bits start set; a bit still set tells the defaults constructor to use that
        // parameter's default (bit 0 regular, bit 1 compact).
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    regular = stringAdapter.fromJson(reader)
                    // Non-null value `regular` was null at regular.
                    if (regular == null) {
                        throw Util.unexpectedNull("regular", "regular", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    compact = stringAdapter.fromJson(reader)
                    // Non-null value `compact` was null at compact.
                    if (compact == null) {
                        throw Util.unexpectedNull("compact", "compact", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // For example, input with only regular gives mask 0xfffffffe, so bit 1 stays set and
        // compact becomes an empty string.
        return if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            CardSizes(regular!!, compact!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<CardSizes> = this.constructorRef ?: CardSizes::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(regular, compact, mask, null)
        }
    }
}
