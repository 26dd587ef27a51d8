/*
 * Reads and writes DownloadedPdfData as a JSON object with five named fields, handing each value
 * to an adapter taken from the given Moshi. fromJson walks the object's names, keeps each known
 * value in a local and clears that field's bit in a mask, skipping unknown names. If all five
 * fields were read it calls the normal constructor; otherwise it calls the Kotlin defaults
 * constructor by reflection so absent fields take their declared defaults. toJson writes all five
 * fields in a fixed order.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DownloadedPdfDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadedPdfData>() {
    /**
     * The order here fixes the indices selectName returns (0 date, 1 displayDate, 2 publication, 3
     * type, 4 headerImageResource), so reordering it breaks the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("date", "displayDate", "publication", "type",
            "headerImageResource")

    /**
     * One String adapter is shared by all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "date")

    private val downloadedAdapterTypeAdapter: JsonAdapter<DownloadedAdapterType> =
        moshi.adapter(DownloadedAdapterType::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "headerImageResource")

    @Volatile
    private var constructorRef: Constructor<DownloadedPdfData>? = null

    override fun fromJson(reader: JsonReader): DownloadedPdfData {
        var localHeaderImageResource: Int = 0
        var date: String? = null
        var displayDate: String? = null
        var publication: String? = null
        var type: DownloadedAdapterType? = null
        // Starts with every bit set; bit i is cleared when the field at option index i is read, so
        // a bit still set marks a field that must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected instead of defaulted, because every
                    // property is non-null.
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    displayDate = stringAdapter.fromJson(reader)
                    if (displayDate == null) {
                        throw Util.unexpectedNull("displayDate", "displayDate", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    publication = stringAdapter.fromJson(reader)
                    if (publication == null) {
                        throw Util.unexpectedNull("publication", "publication", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    type = downloadedAdapterTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // The Int is kept in a non-null local; its 0 is only a placeholder when the
                    // key is absent, and then the mask bit stays set so the constructor's own
                    // default applies.
                    localHeaderImageResource = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerImageResource",
                        "headerImageResource", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is the mask with the low five bits cleared, meaning all five fields were
        // present. Example: JSON without type leaves bit 3 set, giving 0xffffffe8, so the
        // reflective path runs.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DownloadedPdfData(
                date = date!!,
                displayDate = displayDate!!,
                publication = publication!!,
                type = type!!,
                headerImageResource = localHeaderImageResource
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = constructorRef ?:
            DownloadedPdfData::class.java.getDeclaredConstructor(
                kotlin.String::class.java, kotlin.String::class.java,
                kotlin.String::class.java, DownloadedAdapterType::class.java,
                Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it}
            // Arguments follow the synthetic constructor's parameters: the five values (null or
            // placeholder where absent, which the set mask bits cause to be replaced by defaults),
            // then the mask, then null for the marker parameter.
            val instance = localConstructorRef.newInstance(
                date,
                displayDate,
                publication,
                type,
                localHeaderImageResource,
                mask0,
                null)
            return instance
        }
    }

    /**
     * Every field is written, even when it equals its default, so output read back through
     * fromJson takes the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: DownloadedPdfData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("displayDate")
        stringAdapter.toJson(writer, value_.displayDate)
        writer.name("publication")
        stringAdapter.toJson(writer, value_.publication)
        writer.name("type")
        downloadedAdapterTypeAdapter.toJson(writer, value_.type)
        writer.name("headerImageResource")
        intAdapter.toJson(writer, value_.headerImageResource)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact length of the built text: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DownloadedPdfData").append(')')
    }
}
