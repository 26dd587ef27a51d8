/*
 * Reads and writes AlertData as a JSON object of five string fields through Moshi. fromJson stores
 * each known name in a local and clears that name's bit in mask0. The mask then picks between the
 * plain constructor and the cached defaults constructor, which gives any absent field its ""
 * default. toJson emits all five names in a fixed order, writing backgroundColor under "color".
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlertDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlertData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "textColor",
        "color",
        "title",
        "url",
        "label"
    )

    /**
     * One adapter serves all five properties, since each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "textColor")

    @Volatile
    private var constructorRef: Constructor<AlertData>? = null

    /**
     * Capacity 31 is the exact length of "GeneratedJsonAdapter(AlertData)": 21 + 9 + 1.
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(")
                .append("AlertData")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): AlertData {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        // All 32 bits start set; bits 0 to 4 stand for textColor, color, title, url and label, and
        // each is cleared as its name is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // textColor
                    result0 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    // color
                    result1 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    // title
                    result2 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    // url
                    result3 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    // label
                    result4 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, leaving the reader at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 means bits 0 to 4 are all cleared, so every field came from the JSON and no
        // defaults are needed.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AlertData(
                textColor = result0,
                backgroundColor = result1,
                title = result2,
                url = result3,
                label = result4
            )
        }
        val localConstructorRef: Constructor<AlertData> =
            this.constructorRef ?: AlertData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
        // For {"title":"Hi"}, mask0 is 0xFFFFFFFB, so textColor, backgroundColor, url and label
        // default to "" while title is "Hi"; the null fills the DefaultConstructorMarker slot.
        return localConstructorRef.newInstance(
            result0,
            result1,
            result2,
            result3,
            result4,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlertData?) {
        // To write a null AlertData, callers wrap this adapter with nullSafe, which handles null
        // before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are passed on to the string adapter as null; whether they appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("textColor")
        this.nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("color")
        this.nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
