/*
 * Reads and writes WidgetCurrencyEntity as a JSON object with the string fields currencyCode and
 * icon, using Moshi. fromJson walks the object's names and reads each known one through the shared
 * String adapter. For each field it finds, it clears that field's bit in a mask. The mask then
 * decides between calling the plain constructor and calling a cached reflective constructor that
 * receives the mask, so the class's own defaults apply to absent fields. toJson writes both fields
 * back in a fixed order.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetCurrencyEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetCurrencyEntity>() {

    /**
     * The order here fixes the indexes selectName returns: 0 for currencyCode and 1 for icon,
     * while any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("currencyCode", "icon")

    /**
     * One String adapter serves both fields; the field name argument is there for Moshi's error
     * reporting.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currencyCode")

    @Volatile
    private var constructorRef: Constructor<WidgetCurrencyEntity>? = null

    override fun fromJson(reader: JsonReader): WidgetCurrencyEntity {
        var currencyCode: String? = null
        var icon: String? = null

        // Starts as -1 with every bit set; reading a field clears its own bit, so a bit still set
        // at the end marks a field missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with an exception naming the field, rather
                    // than being treated like a missing key.
                    if (currencyCode == null) {
                        throw Util.unexpectedNull(
                            "currencyCode", "currencyCode",
                            reader
                        )
                    }
                    // Clears bit 0 (value 1); a repeated key just overwrites currencyCode and
                    // leaves the mask unchanged.
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 1)
                }

                1 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull(
                            "icon", "icon",
                            reader
                        )
                    }
                    // Clears bit 1 (value 2).
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 2)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value moves the reader to the next name, so extra fields are
                    // ignored instead of causing a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both fields were read; for example,
        // JSON holding only icon leaves the mask at 0xFFFFFFFE and takes the reflective branch.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return WidgetCurrencyEntity(
                currencyCode = currencyCode as String,
                icon = icon as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<WidgetCurrencyEntity> =
                this.constructorRef ?: WidgetCurrencyEntity::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter; each bit still set
            // in the mask makes the constructor use that parameter's default instead of the passed
            // value.
            return localConstructor.newInstance(
                currencyCode,
                icon,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles nulls before this point is reached.
     */
    override fun toJson(writer: JsonWriter, value_: WidgetCurrencyEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("currencyCode")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WidgetCurrencyEntity)"
}
