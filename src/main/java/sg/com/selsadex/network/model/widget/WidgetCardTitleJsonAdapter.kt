/*
 * Reads and writes WidgetCardTitle as a JSON object holding "title" and "subtitle" strings. Each
 * key that is read clears its bit in a mask. A full mask selects the direct constructor; otherwise
 * a cached reflective constructor receives the mask and supplies empty-string defaults for the
 * absent keys. A null value for either key fails the read.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetCardTitleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetCardTitle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Volatile
    private var constructorRef: Constructor<WidgetCardTitle>? = null

    override fun fromJson(reader: JsonReader): WidgetCardTitle {
        var title: String? = null
        var subtitle: String? = null
        // Bit 0 tracks title and bit 1 tracks subtitle; a set bit means that key has not been seen
        // yet.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised names are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    // A repeated key overwrites the earlier value; its bit is already cleared, so
                    // the mask stays the same.
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                        "subtitle", reader)
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        // Example: {"subtitle":"Now"} clears only bit 1, so the mask ends as -3 rather than -4,
        // and title falls back to "".
        reader.endObject()
        // All fields present: call the primary constructor; otherwise use the defaults constructor
        return if (mask == -4) {
            WidgetCardTitle(
                title = title!!,
                subtitle = subtitle!!
            )
        } else {
            val localConstructor = constructorRef ?:
                    WidgetCardTitle::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Cached after the first lookup, so later partial objects skip the
                        // reflection call.
                        constructorRef = it }
            localConstructor.newInstance(title, subtitle, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetCardTitle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    /**
     * 37 is the 21 prefix characters plus the 15 of the class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WidgetCardTitle").append(')')
    }
}
