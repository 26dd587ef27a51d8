/*
 * Converts Style to and from JSON objects with adapters taken from the given Moshi instance.
 * Reading matches each key against a fixed option list and records which properties appeared in a
 * bit mask. When all five appeared it calls the plain constructor; otherwise it calls the defaults
 * constructor, looked up by reflection on first need and then cached. Writing emits all five keys
 * in declaration order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Style>() {
    /**
     * The order here fixes the selectName results handled below, from 0 for backgroundColor to 4
     * for variant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "displayDate",
            "title", "categoryBackgroundColor", "variant")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayDate")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Set after the first reflective lookup; volatile so a reference stored by one thread is seen
     * by others.
     */
    @Volatile
    private var constructorRef: Constructor<Style>? = null

    override fun fromJson(reader: JsonReader): Style {
        // Each cleared bit marks a property present in the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        var backgroundColor: String? = null
        var displayDate: Boolean? = null
        var title: String? = null
        var categoryBackgroundColor: String? = null
        var variant: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Names not in options give -1, and both the name and its whole value are skipped,
                // so extra keys are ignored.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // An explicit JSON null still clears the bit, so the property ends up null rather
                // than its default empty text.
                backgroundColor = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x01.inv()
            }
            1 -> {
                displayDate = nullableBooleanAdapter.fromJson(reader)
                mask0 = mask0 and 0x02.inv()
            }
            2 -> {
                // Title is non-null, so a JSON null here throws instead of being stored.
                title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                mask0 = mask0 and 0x04.inv()
            }
            3 -> {
                categoryBackgroundColor = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x08.inv()
            }
            4 -> {
                variant = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x10.inv()
            }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key appeared; the title
        // cast holds because its bit is cleared only after a non-null read.
        if (mask0 == 0xffffffe0.toInt()) {
            return Style(
                backgroundColor,
                displayDate,
                title as String,
                categoryBackgroundColor,
                variant
            )
        } else {
            // The parameter list matches the Kotlin defaults constructor: the five properties, an
            // int mask and the marker type.
            val localConstructor: Constructor<Style> = this.constructorRef ?:
                    Style::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                this.constructorRef = it}
            // For example, JSON holding only title leaves mask0 as 0xfffffffb, so the other four
            // take their declared defaults and the null locals passed for them are ignored.
            return localConstructor.newInstance(
                backgroundColor,
                displayDate,
                title,
                categoryBackgroundColor,
                variant,
                mask0,
                null
            )
        }
    }

    /**
     * A null Style is rejected here; the message points to nullSafe for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: Style?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("displayDate")
        nullableBooleanAdapter.toJson(writer, value_.displayDate)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("categoryBackgroundColor")
        nullableStringAdapter.toJson(writer, value_.categoryBackgroundColor)
        writer.name("variant")
        nullableStringAdapter.toJson(writer, value_.variant)
        writer.endObject()
    }

    /**
     * Capacity 27 is exactly the length of GeneratedJsonAdapter(Style).
     */
    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Style").append(')')
        }
}
