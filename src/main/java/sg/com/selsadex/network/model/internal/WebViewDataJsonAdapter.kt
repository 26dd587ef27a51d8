/*
 * Reads and writes WebViewData as a JSON object with the string fields url and category. fromJson
 * walks the object and records which fields appeared in a bit mask. It then builds the value
 * either directly or through the default-argument constructor, which is looked up by reflection
 * and cached in constructorRef. toJson writes both fields back in a fixed order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebViewDataJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "category"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "url"
    )

    @Volatile
    private var constructorRef: Constructor<WebViewData>? = null

    override fun fromJson(reader: JsonReader): WebViewData {
        // Bit 0 stands for url and bit 1 for category, and each bit is cleared once its field is
        // read, so any bit still set marks a missing field.
        var mask0 = -1
        var url: String? = null
        var category: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here instead of being stored.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category", "category", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value means both fields were read. Reading only url leaves 0xfffffffe, which takes
        // the else branch so category gets its declared default.
        return if (mask0 == 0xfffffffc.toInt()) {
            WebViewData(url!!, category!!)
        } else {
            // Threads racing here may each look up the constructor, which only repeats work; the
            // volatile field makes a stored constructor visible to other threads.
            val localConstructor: Constructor<WebViewData> = this.constructorRef ?:
                    WebViewData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                url,
                category,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebViewData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(WebViewData)") }
}
