/*
 * Reads and writes Sentiment as a JSON object with the keys keywords and provider, both handled by
 * one nullable string adapter. Each key read clears a bit in a mask. When both keys were read the
 * plain constructor runs; otherwise a cached reflective defaults constructor receives the mask, so
 * absent fields keep their defaults.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SentimentJsonAdapter(moshi: Moshi) : JsonAdapter<Sentiment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keywords", "provider")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "keywords")

    @Volatile
    private var constructorRef: Constructor<Sentiment>? = null

    override fun fromJson(reader: JsonReader): Sentiment {
        reader.beginObject()
        var keywords: String? = null
        var provider: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // An explicit JSON null is stored and still clears the bit, so the result holds
                // null rather than the empty default.
                keywords = nullableStringAdapter.fromJson(reader)
                mask = mask and 1.inv()
            }
            1 -> {
                provider = nullableStringAdapter.fromJson(reader)
                mask = mask and 2.inv()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        }
        reader.endObject()
        // With only provider present the mask is 0xfffffffd, which fails this test, so keywords
        // falls back to its default.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters, except defaulted parameters, simply call the constructor
            return Sentiment(keywords, provider)
        } else {
            // The lookup happens on the first partial object and is reused afterwards; the field
            // is volatile so other threads see the cached constructor.
            val localConstructor = constructorRef ?:
            Sentiment::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return localConstructor.newInstance(keywords, provider, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Sentiment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keywords")
        nullableStringAdapter.toJson(writer, value_.keywords)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(31) { append("GeneratedJsonAdapter(").append("Sentiment").append(')') }
    }
}
