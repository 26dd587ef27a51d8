/*
 * Reads and writes a WidgetItemJson as a JSON object with the keys itemType and data; both values
 * may be null, and unknown keys are skipped. fromJson tracks in mask0 which of the two keys
 * appeared. When both appeared it calls the constructor directly; otherwise it calls the synthetic
 * defaults constructor, cached in constructorRef after the first lookup, so missing fields take
 * their declared defaults.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class WidgetItemJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WidgetItemJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itemType", "data")

    private val nullableWidgetItemTypeAdapter: JsonAdapter<WidgetItemType?> = moshi.adapter(WidgetItemType::class.java, emptySet(), "itemType")

    private val nullableWidgetItemDataJsonAdapter: JsonAdapter<WidgetItemDataJson?> = moshi.adapter(WidgetItemDataJson::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<WidgetItemJson>? = null

    override fun fromJson(reader: JsonReader): WidgetItemJson {
        var mask0 = -1
        var itemType: WidgetItemType? = null
        var data: WidgetItemDataJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit, so it
                    // overrides the default rather than falling back to it.
                    itemType = nullableWidgetItemTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    data = nullableWidgetItemDataJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared; an object with only itemType gives
        // 0xfffffffd and takes the reflective path, where data receives its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            WidgetItemJson(
                itemType,
                data,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: WidgetItemJson::class.java
                    .getDeclaredConstructor(
                        WidgetItemType::class.java,
                        WidgetItemDataJson::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // Bits still set in mask0 tell the constructor which arguments to replace with
            // defaults; the last null fills the marker parameter.
            localConstructor.newInstance(
                itemType,
                data,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WidgetItemJson?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemType")
        // Both keys are always named even when the value is null; whether a null then appears in
        // the output depends on the writer's null handling.
        nullableWidgetItemTypeAdapter.toJson(writer, value_.itemType)
        writer.name("data")
        nullableWidgetItemDataJsonAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("WidgetItemJson").append(')') }
}
