/*
 * Converts ZbArticlePagePlaceholderConfig to and from a JSON object with the keys enabled, url and
 * imageUrl. fromJson records which keys it read in a bit mask. When any key is absent, it passes
 * that mask to Kotlin's defaults constructor, which it finds by reflection once and caches in
 * constructorRef. toJson always writes all three keys.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ZbArticlePagePlaceholderConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZbArticlePagePlaceholderConfig>() {
    /**
     * The key indexes match the when branches in fromJson: 0 is enabled, 1 is url and 2 is
     * imageUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "url", "imageUrl")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ZbArticlePagePlaceholderConfig>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ZbArticlePagePlaceholderConfig")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ZbArticlePagePlaceholderConfig {
        var enabled: Boolean? = false
        var url: String? = null
        var imageUrl: String? = null
        // Starts with every bit set, and reading a key clears its bit (bit 0 enabled, bit 1 url,
        // bit 2 imageUrl), so a bit still set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        // An explicit JSON null for a key that is present throws here rather than
                        // falling back to the default.
                        throw Util.unexpectedNull("enabled", "enabled", reader)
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
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is the mask with its low three bits cleared, which happens only when all
        // three keys were read. For example, a body holding just url leaves 0xfffffffd, so the
        // reflective path fills enabled and imageUrl from their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ZbArticlePagePlaceholderConfig(
                enabled = enabled!!,
                url = url!!,
                imageUrl = imageUrl!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ZbArticlePagePlaceholderConfig> =
                this.constructorRef ?: ZbArticlePagePlaceholderConfig::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                enabled,
                url,
                imageUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ZbArticlePagePlaceholderConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
