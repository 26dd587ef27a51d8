/*
 * Maps JSON objects to WidgetItemData.HoroscopeItem and back with Moshi. One String adapter serves
 * the six string properties, alongside adapters for images and a long timestamp. fromJson records
 * in a bit mask which of the eight properties were read. It then picks the primary constructor
 * when all were present, or a reflectively found default-argument constructor, cached across
 * calls, when any were absent. toJson writes all eight keys in declaration order, and every
 * property must be non-null when present in the JSON.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetItemData_HoroscopeItemJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetItemData.HoroscopeItem>() {

    /**
     * Position in this list gives the selectName index and the mask bit, from 0x1 for id up to
     * 0x80 for shareUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "range",
        "teaser",
        "details",
        "images",
        "timestamp",
        "shareUrl"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val widgetItemImagesAdapter: JsonAdapter<WidgetItemImages> =
        moshi.adapter(WidgetItemImages::class.java, emptySet(), "images")

    /**
     * Long::class.java is the primitive long class, matching the primitive parameter in the
     * reflective constructor lookup.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<WidgetItemData.HoroscopeItem>? = null
    override fun fromJson(reader: JsonReader): WidgetItemData.HoroscopeItem {
        var flags = -1
        var id: String? = null
        var name: String? = null
        var range: String? = null
        var teaser: String? = null
        var details: String? = null
        var images: WidgetItemImages? = null
        // timestamp starts at 0L rather than null because the reflective call passes it to a
        // primitive long parameter, which cannot receive null; when the key is missing, the
        // still-set bit 0x40 makes the constructor ignore this value and use the default.
        var timestamp: Long?
        timestamp = 0L
        var shareUrl: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    flags = flags and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    flags = flags and 0x2.inv()
                }
                2 -> {
                    range = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("range", "range", reader)
                    flags = flags and 0x4.inv()
                }
                3 -> {
                    teaser = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teaser", "teaser", reader)
                    flags = flags and 0x8.inv()
                }
                4 -> {
                    details = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                    flags = flags and 0x10.inv()
                }
                5 -> {
                    images = widgetItemImagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                    flags = flags and 0x20.inv()
                }
                6 -> {
                    // A JSON null timestamp throws instead of falling back to 0L.
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    flags = flags and 0x40.inv()
                }
                7 -> {
                    shareUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareUrl", "shareUrl", reader)
                    flags = flags and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 is -1 with the low eight bits cleared, so every key was read; a payload
        // missing only timestamp ends at 0xFFFFFF40 and takes the reflective branch.
        return if (flags == 0xFFFFFF00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            WidgetItemData.HoroscopeItem(
                id as String, name as String, range as String,
                teaser as String, details as String, images as WidgetItemImages,
                timestamp as Long, shareUrl as String
            )
        } else {
            // Parameter types follow the property order, then the int mask and the marker type; a
            // set bit in the mask tells the constructor to use that parameter's default.
            val localConstructor = this.constructorRef
                ?: WidgetItemData.HoroscopeItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, WidgetItemImages::class.java,
                    Long::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Absent properties arrive as null, or 0L for timestamp, and the constructor consults
            // their set mask bits to decide what to store.
            localConstructor.newInstance(
                id, name, range, teaser, details, images,
                timestamp, shareUrl, flags, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetItemData.HoroscopeItem?) {
        // Null input fails fast; only a nullSafe wrapper can write null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("range")
        stringAdapter.toJson(writer, value_.range)
        writer.name("teaser")
        stringAdapter.toJson(writer, value_.teaser)
        writer.name("details")
        stringAdapter.toJson(writer, value_.details)
        writer.name("images")
        widgetItemImagesAdapter.toJson(writer, value_.images)
        writer.name("timestamp")
        // The timestamp is always written as a number, even when it holds a default value.
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("shareUrl")
        stringAdapter.toJson(writer, value_.shareUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WidgetItemData.HoroscopeItem)"
    }
}
