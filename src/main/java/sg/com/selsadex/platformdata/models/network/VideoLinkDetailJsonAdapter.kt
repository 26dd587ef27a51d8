/*
 * Converts VideoLinkDetail to and from a JSON object with the keys id, url and provider. fromJson
 * accepts the keys in any order, skips unknown ones and records in a bit mask which fields it has
 * seen. If all three arrived, it calls the plain constructor. Otherwise it looks up Kotlin's
 * default-arguments constructor once and passes the mask, so missing fields become empty strings.
 * toJson always writes all three keys, and the looked-up constructor is cached in a volatile field
 * shared by every call.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VideoLinkDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoLinkDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "provider")

    /**
     * One String adapter reads and writes all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Filled on the first object with a missing key; concurrent first calls may each do the
     * lookup, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<VideoLinkDetail>? = null

    override fun fromJson(reader: JsonReader): VideoLinkDetail {
        var id: String? = null
        var url: String? = null
        var provider: String? = null
        // Bit 0 is id, bit 1 is url and bit 2 is provider; a set bit means the field has not been
        // read, so -1 starts with every field missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the payload do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of taking the default, because only an
                    // absent key gets the default; a repeated key overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "provider",
                        "provider",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == (0xffffffff.toInt() and 0xfffffff8.toInt())) {
            VideoLinkDetail(
                id = id as String,
                url = url as String,
                provider = provider as String,
            )
        } else {
            // Example: a payload with only url gives mask0 0xfffffffd, and the still-set bits 0
            // and 2 make the constructor use "" for id and provider, ignoring the nulls passed for
            // them.
            val localConstructor: Constructor<VideoLinkDetail>? = constructorRef
            if (localConstructor == null) {
                val paramsTypes: Array<Class<*>> = arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!,
                )
                VideoLinkDetail::class.java.getDeclaredConstructor(*paramsTypes).also {
                    constructorRef = it
                }
            } else {
                localConstructor
            }.newInstance(id, url, provider, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoLinkDetail?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }

    /**
     * Capacity 37 matches the length of GeneratedJsonAdapter(VideoLinkDetail): 20 + 1 + 15 + 1.
     */
    override fun toString(): String = buildString(capacity = 37) {
        append("GeneratedJsonAdapter").append('(').append("VideoLinkDetail").append(')')
    }
}
