/*
 * Reads and writes a VideoLinkDetail as a JSON object with id, url and provider keys. fromJson
 * walks the keys and records which ones it saw in a bit mask. If all three arrived it calls the
 * plain constructor; otherwise it calls a cached reflective constructor that receives the mask.
 * toJson writes all three keys in a fixed order, passing the strings and the provider to adapters
 * taken from the Moshi instance.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoLinkDetailJsonAdapter(moshi: Moshi) : JsonAdapter<VideoLinkDetail>() {
    /**
     * The order of these keys fixes the indexes selectName returns: 0 for id, 1 for url and 2 for
     * provider.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "provider")

    /**
     * One String adapter serves both id and url; the "id" argument is only the field name Moshi
     * uses in its messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val videoProviderAdapter: JsonAdapter<VideoProvider> = moshi.adapter(
        VideoProvider::class.java, emptySet(),
        "provider"
    )

    /**
     * Holds the reflective constructor, filled on its first use in fromJson; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<VideoLinkDetail>? = null

    override fun fromJson(reader: JsonReader): VideoLinkDetail {
        var id: String? = null
        var url: String? = null
        var provider: VideoProvider? = null

        // Starts with every bit set; reading a key clears its bit (bit 0 for id, bit 1 for url,
        // bit 2 for provider), so any bit still set marks a parameter the JSON left out.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null is rejected here instead of being passed to the
                        // constructor.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    provider = videoProviderAdapter.fromJson(reader)
                    if (provider == null) {
                        throw Util.unexpectedNull("provider", "provider", reader)
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the low three bits of -1 gives -8. A duplicate key only overwrites its variable
        // and leaves the mask unchanged.
        if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            return VideoLinkDetail(
                id = id as String,
                url = url as String,
                provider = provider as VideoProvider,
            )
        } else {
            val localConstructor: Constructor<VideoLinkDetail> = this.constructorRef ?:
            VideoLinkDetail::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, VideoProvider::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: JSON with only id and url leaves mask -5 (bit 2 still set), which tells the
            // constructor to default provider; the trailing null fills the marker parameter.
            return localConstructor.newInstance(id, url, provider, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoLinkDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("provider")
        videoProviderAdapter.toJson(writer, value.provider)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 37) {
            append("GeneratedJsonAdapter(")
            append("VideoLinkDetail")
            append(')')
        }
    }
}
