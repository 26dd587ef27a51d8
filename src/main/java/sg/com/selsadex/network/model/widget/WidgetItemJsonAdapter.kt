/*
 * Reads and writes a WidgetItem as a JSON object with the keys itemType and data, passing each
 * value to the adapter Moshi supplies for its type. fromJson records in a bit mask whether
 * itemType was seen. When itemType is absent, it builds the object through Kotlin's synthetic
 * defaults constructor so that the declared default applies. data must always be present, and the
 * reflected constructor is looked up once and kept in constructorRef for later calls.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class WidgetItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WidgetItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itemType", "data")

    private val widgetItemTypeAdapter: JsonAdapter<WidgetItemType> = moshi.adapter(WidgetItemType::class.java, emptySet(), "itemType")

    private val widgetItemDataAdapter: JsonAdapter<WidgetItemData> = moshi.adapter(WidgetItemData::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<WidgetItem>? = null

    override fun fromJson(reader: JsonReader): WidgetItem {
        // All bits start set, and bit 0 is cleared once itemType is read, so it tells the defaults
        // constructor whether to substitute itemType's default.
        var mask0 = -1
        var itemType: WidgetItemType? = null
        var data: WidgetItemData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than itemType and data are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    itemType =
                        widgetItemTypeAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util
                            .unexpectedNull("itemType", "itemType", reader)
                    // Only itemType has a default, so reading data clears no bit.
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    data =
                        widgetItemDataAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util
                            .unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, meaning itemType was read; an input holding only
        // data leaves mask0 at -1 and takes the reflective path.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            WidgetItem(
                itemType as WidgetItemType,
                data ?: throw com.squareup.moshi.internal.Util.missingProperty("data_", "data", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: WidgetItem::class.java
                    .getDeclaredConstructor(
                        WidgetItemType::class.java,
                        WidgetItemData::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // Passing mask0 with bit 0 still set makes the constructor replace the null itemType
            // with its default; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                itemType,
                data ?: throw com.squareup.moshi.internal.Util.missingProperty("data_", "data", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WidgetItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemType")
        widgetItemTypeAdapter.toJson(writer, value_.itemType)
        writer.name("data")
        widgetItemDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("WidgetItem").append(')') }
}
