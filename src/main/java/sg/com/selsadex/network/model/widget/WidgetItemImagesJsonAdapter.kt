/*
 * Converts WidgetItemImages to and from JSON with Moshi. fromJson tracks which of the two keys
 * appeared in mask0. It builds directly when both did, or else through a cached reflective
 * defaults constructor. toJson writes both keys.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetItemImagesJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetItemImages>() {
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "large")

    /**
     * Non-null thumbnail: a JSON null for it throws, while a missing key falls back to the
     * default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "thumbnail")

    /**
     * The same String type as stringAdapter, but typed nullable so a JSON null for large is stored
     * as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "large")

    @Volatile
    private var constructorRef: Constructor<WidgetItemImages>? = null

    override fun fromJson(reader: JsonReader): WidgetItemImages {
        var thumbnail: String? = null
        var large: String? = null

        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Util.unexpectedNull reports the property and the reader path in a
                    // JsonDataException.
                    thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                    mask0 = mask0 and ((1 shl 0).inv())
                }
                1 -> {
                    large = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 1).inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc has bits 0 and 1 cleared, so both keys were present. Example:
        // {"thumbnail":"a"} leaves bit 1 set, giving 0xfffffffe, so large takes its default
        // through the else branch; {} leaves -1 and both default.
        return if (mask0 == 0xfffffffc.toInt()) {
            WidgetItemImages(
                thumbnail as String,
                large,
            )
        } else {
            // Looked up once and reused; the Int carries mask0 and the final slot takes the
            // DefaultConstructorMarker.
            val localConstructor = constructorRef ?: WidgetItemImages::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            val instance = localConstructor.newInstance(
                thumbnail,
                large, // nullable assigned to nullable
                mask0,
                null
            )
            instance
        }
    }

    /**
     * Throws on null; wrap with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: WidgetItemImages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)

        writer.name("large")
        nullableStringAdapter.toJson(writer, value_.large)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WidgetItemImages)"
}
