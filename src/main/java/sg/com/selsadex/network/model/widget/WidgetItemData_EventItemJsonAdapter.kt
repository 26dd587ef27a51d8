/*
 * Converts JSON objects to WidgetItemData.EventItem and back through Moshi. Each property goes to
 * an adapter fetched once from the supplied Moshi instance. fromJson matches keys against the
 * options table and records in a bit mask which of the seven properties it has seen. It then
 * builds the object with the primary constructor when every key appeared, or with a cached
 * reflective default-argument constructor otherwise. toJson writes all seven keys in a fixed
 * order, and the cached constructor is the only state shared between calls.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetItemData_EventItemJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetItemData.EventItem>() {

    /**
     * Key order here fixes the indexes selectName returns, and so the bit each property clears in
     * fromJson; reordering names means reordering the when branches and masks too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "teaser",
        "body",
        "images",
        "shareUrl",
        "externalUrl"
    )

    /**
     * One adapter serves every non-null String property, not only id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val widgetItemImagesAdapter: JsonAdapter<WidgetItemImages> =
        moshi.adapter(WidgetItemImages::class.java, emptySet(), "images")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "externalUrl")

    @Volatile
    private var constructorRef: Constructor<WidgetItemData.EventItem>? = null
    override fun fromJson(reader: JsonReader): WidgetItemData.EventItem {
        // All 32 bits start set; each key read clears its own bit, so bits 0 to 6 still set mark
        // properties not yet seen.
        var flags = -1
        var id: String? = null
        var title: String? = null
        var teaser: String? = null
        var body: String? = null
        var images: WidgetItemImages? = null
        var shareUrl: String? = null
        var externalUrl: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are consumed along with their values so the reader
                    // stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required property throws a JsonDataException
                    // naming the key; a repeated key overwrites the earlier value, and clearing
                    // the same bit again changes nothing.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    flags = flags and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    flags = flags and 0x2.inv()
                }
                2 -> {
                    teaser = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teaser", "teaser", reader)
                    flags = flags and 0x4.inv()
                }
                3 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                    flags = flags and 0x8.inv()
                }
                4 -> {
                    images = widgetItemImagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                    flags = flags and 0x10.inv()
                }
                5 -> {
                    shareUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareUrl", "shareUrl", reader)
                    flags = flags and 0x20.inv()
                }
                6 -> {
                    // A JSON null is accepted here and still clears bit 0x40, so an explicit null
                    // stays null while a missing key leaves the bit set for the constructor
                    // default.
                    externalUrl = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // With all seven keys seen, bits 0 to 6 are clear and flags equals 0xFFFFFF80, so the
        // values go straight to the primary constructor.
        return if (flags == 0xFFFFFF80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            WidgetItemData.EventItem(
                id as String, title as String,
                teaser as String, body as String, images as WidgetItemImages,
                shareUrl as String, externalUrl
            )
        } else {
            // The synthetic constructor takes the same parameters plus the mask and a marker;
            // under Kotlin's default-argument convention a set bit makes that parameter take its
            // declared default, e.g. a missing externalUrl leaves flags at 0xFFFFFFC0 with bit
            // 0x40 set.
            val localConstructor = this.constructorRef
                ?: WidgetItemData.EventItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, WidgetItemImages::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id, title, teaser, body, images,
                shareUrl, externalUrl, flags, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetItemData.EventItem?) {
        if (value_ == null) {
            // This adapter rejects null itself; writing nullable values needs the nullSafe
            // wrapper.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("teaser")
        stringAdapter.toJson(writer, value_.teaser)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("images")
        widgetItemImagesAdapter.toJson(writer, value_.images)
        writer.name("shareUrl")
        stringAdapter.toJson(writer, value_.shareUrl)
        writer.name("externalUrl")
        nullableStringAdapter.toJson(writer, value_.externalUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WidgetItemData.EventItem)"
    }
}
