/*
 * Reads and writes ArticlePodcast JSON objects using the same presence-mask scheme as
 * ArticleImageJsonAdapter. Each recognised key clears one bit, and the final mask picks either the
 * direct constructor or a defaults constructor found by reflection and cached. Both properties are
 * strings and go through one shared adapter, and toJson always writes both keys.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticlePodcastJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticlePodcast>() {
    /**
     * Set by the first read that lacks provider or url, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<ArticlePodcast>? = null

    /**
     * Index 0 is provider (bit 0) and index 1 is url (bit 1); reordering this list would misassign
     * values and bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "provider")

    override fun toString(): String {
        // 36 is the exact length of GeneratedJsonAdapter(ArticlePodcast).
        return buildString(capacity = 36) {
            append("GeneratedJsonAdapter(")
            append("ArticlePodcast")
            append(")")
        }
    }

    override fun fromJson(reader: JsonReader): ArticlePodcast {
        var provider: String? = null
        var url: String? = null
        // Starts with all bits set; only bits 0 and 1 can be cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    provider = stringAdapter.fromJson(reader)
                    // A JSON null is rejected rather than replaced by the empty-string default;
                    // only an absent key gets the default.
                    if (provider == null) {
                        throw Util.unexpectedNull("provider", "provider", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared. With only url present, the mask is 0xfffffffd,
        // so the reflective path runs and provider takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ArticlePodcast(
                provider = provider as String,
                url = url as String,
            )
        } else {
            var localConstructor: Constructor<ArticlePodcast>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = ArticlePodcast::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // provider or url may be null here when absent; the matching set bit in mask0 makes
            // the constructor use the default, and the final null fills the marker parameter.
            return localConstructor.newInstance(provider, url, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticlePodcast?): Unit {
        // A nullable value must go through nullSafe(), which handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
