/*
 * Converts WebViewData to and from a JSON object with the string keys "url" and "category",
 * reading and writing both through one String adapter. fromJson marks each key it reads by
 * clearing a bit in a mask. When both keys were read it calls the two-argument constructor;
 * otherwise it calls a cached reflective constructor that receives the mask.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebViewDataJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewData>() {
    /**
     * selectName returns the index of the matched key in this list, so the order must match the
     * when branches 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "category")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Looked up on first need and then reused; if two threads race, each just does the lookup
     * once.
     */
    @Volatile
    private var constructorRef: Constructor<WebViewData>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("WebViewData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): WebViewData {
        var url: String? = null
        var category: String? = null
        // All bits start set. Reading url clears bit 0 and reading category clears bit 1. A
        // repeated key overwrites the value and leaves the mask as it was.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either key throws instead of being stored.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 has only bits 0 and 1 clear, so both keys were read. With only url present the mask
        // is -2, so the reflective path runs with category's bit still set.
        return if (mask == -4) {
            WebViewData(url as String, category as String)
        } else {
            val localConstructor = constructorRef ?: WebViewData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(url, category, mask, null)
        }
    }

    /**
     * Writes both keys in a fixed order.
     */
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
}
