/*
 * Converts between GiftArticleGenerateUrlData and JSON objects with the single string field
 * "giftUrl". fromJson skips unknown names and throws on an explicit null, and toJson writes only
 * that field. Because there is one field, the mask tracks only bit 0, which decides between the
 * primary constructor and the reflective one that applies defaults.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GiftArticleGenerateUrlDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftArticleGenerateUrlData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("giftUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "giftUrl")

    override fun toString(): String = "GeneratedJsonAdapter(${"GiftArticleGenerateUrlData"})"

    @Volatile
    private var constructorRef: Constructor<GiftArticleGenerateUrlData>? = null

    override fun fromJson(reader: JsonReader): GiftArticleGenerateUrlData {
        var giftUrl: String? = null
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    giftUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftUrl",
                        "giftUrl", reader)
                    // Setting -2 directly is the same as clearing bit 0 from -1; if the giftUrl
                    // key is repeated, the last value is kept.
                    _mask = -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means giftUrl was read. If the key never appeared, the mask stays -1 and the
        // constructor below fills giftUrl with its "" default.
        if (_mask == -2) {
            // Every property was read, so the primary constructor can be called directly
            return GiftArticleGenerateUrlData(
                giftUrl = giftUrl as String
            )
        }
        // Found on the first call that lacks giftUrl and stored in constructorRef for later calls.
        val localConstructor: Constructor<GiftArticleGenerateUrlData> = this.constructorRef ?:
        GiftArticleGenerateUrlData::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(giftUrl, _mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GiftArticleGenerateUrlData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("giftUrl")
        stringAdapter.toJson(writer, value_.giftUrl)
        writer.endObject()
    }
}
