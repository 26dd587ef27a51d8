/*
 * Maps a Sash to and from a JSON object whose only key is "style", with the value handled by a
 * Style adapter taken from the given Moshi. Reading records in a bitmask whether "style" appeared.
 * If it did, the primary constructor is called directly. Otherwise a defaults-taking constructor
 * is found by reflection, cached, and passed the mask so Sash supplies its own default style.
 * Writing always emits the key, even when the style is null.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SashJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Sash>() {
    private val options: JsonReader.Options = JsonReader.Options.of("style")

    private val nullableStyleAdapter: JsonAdapter<Style?> = moshi.adapter(Style::class.java, emptySet(), "style")

    @Volatile
    private var constructorRef: Constructor<Sash>? = null

    override fun fromJson(reader: JsonReader): Sash {
        var style: Style? = null
        // Bit 0 set means style was absent and must take its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                        style = nullableStyleAdapter.fromJson(reader)
                        // Clearing bit 0 marks style as supplied even when the JSON value was
                        // null, so an explicit null is kept rather than replaced by the default.
                        mask0 = 0xfffffffe.toInt()
                    }
                -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return Sash(
                style = style,
                )
        } else {
            // Read once into a local so the volatile field is not read again between the null
            // check and the call.
            val localConstructor = constructorRef
            if (localConstructor == null) {
                val constructorInit = Sash::class.java.getDeclaredConstructor(
                    Style::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constructorInit
                return constructorInit.newInstance(
                    style,
                    mask0,
                    null,
                    )
            } else {
                return localConstructor.newInstance(
                    style, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Sash?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        nullableStyleAdapter.toJson(writer, value_.style)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Sash").append(')')
        }
}
