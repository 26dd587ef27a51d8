/*
 * Converts CardSizes to and from JSON objects with Moshi, using one nullable string adapter for
 * both keys. fromJson records in an int mask which of "regular" and "compact" appeared; when
 * either is missing, it calls a cached defaults constructor so the missing one gets its
 * empty-string default.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardSizesJsonAdapter(moshi: Moshi) : JsonAdapter<CardSizes>() {
    /**
     * Indices 0 and 1 here are the when branches and the mask bits 0 and 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regular", "compact")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "regular")

    @Volatile
    private var constructorRef: Constructor<CardSizes>? = null

    override fun fromJson(reader: JsonReader): CardSizes {
        var regular: String? = null
        var compact: String? = null
        // Starts with both bits set. Reading a key clears its bit even when the value is JSON
        // null, so an explicit null stays null instead of becoming "".
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> regular = nullableStringAdapter.fromJson(reader).also { mask = mask and 1.inv() }
                1 -> compact = nullableStringAdapter.fromJson(reader).also { mask = mask and 2.inv() }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, meaning both keys were present. With only "regular"
        // read, the mask is 0xfffffffd, so bit 1 is still set and compact becomes "".
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CardSizes(regular, compact)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: CardSizes::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Bits still set mark the parameters that take their defaults, and the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(regular, compact, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardSizes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regular")
        nullableStringAdapter.toJson(writer, value_.regular)
        writer.name("compact")
        nullableStringAdapter.toJson(writer, value_.compact)
        writer.endObject()
    }

    /**
     * 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for "CardSizes" and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CardSizes").append(')')
    }
}
