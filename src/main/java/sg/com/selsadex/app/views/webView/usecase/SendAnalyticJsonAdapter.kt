/*
 * Converts SendAnalytic to and from a JSON object with three string keys and an integer position
 * key. One Moshi String adapter is shared by click_category, click_action and click_title, while a
 * primitive Int adapter handles position. fromJson gathers values into nullable locals and skips
 * unknown keys. It builds the object only after every key has appeared with a non-null value.
 * toJson writes the four keys in declaration order.
 */
package sg.com.selsadex.app.views.webView.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SendAnalyticJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendAnalytic>() {
    /**
     * Index 3 is position and goes to intAdapter; the first three indexes go to stringAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("click_category",
        "click_action", "click_title", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "click_category")

    /**
     * The primitive int type selects Moshi's built-in int adapter for the position value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "position")

    override fun fromJson(reader: JsonReader): SendAnalytic {
        var click_category: String? = null
        var click_action: String? = null
        var click_title: String? = null
        // position is an Int? so that an unseen key can be told apart from a real value of 0.
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> click_category = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("click_category", "click_category", reader)
                1 -> click_action = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("click_action", "click_action", reader)
                2 -> click_title = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("click_title", "click_title", reader)
                // A position of null throws here rather than defaulting to 0.
                3 -> position = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("position", "position", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Only after the object is closed are the four locals checked, so a missing key is
        // reported once the whole object has been read.
        reader.endObject()
        return SendAnalytic(
            click_category = click_category ?: throw Util.missingProperty("click_category",
                "click_category", reader),
            click_action = click_action ?: throw Util.missingProperty("click_action",
                "click_action", reader),
            click_title = click_title ?: throw Util.missingProperty("click_title", "click_title",
                reader),
            position = position ?: throw Util.missingProperty("position", "position", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendAnalytic?) {
        // Writing a null SendAnalytic requires wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("click_category")
        stringAdapter.toJson(writer, value_.click_category)
        writer.name("click_action")
        stringAdapter.toJson(writer, value_.click_action)
        writer.name("click_title")
        stringAdapter.toJson(writer, value_.click_title)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }

    /**
     * 34 is the 21-character prefix, 12 for SendAnalytic and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SendAnalytic").append(')')
    }
}
