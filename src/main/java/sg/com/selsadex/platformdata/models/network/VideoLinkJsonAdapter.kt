/*
 * Converts VideoLink to and from a JSON object holding a type string and a nested detail object.
 * fromJson marks each key it reads by clearing one bit of a mask. When both keys are present, it
 * builds the object directly. When a key is missing, it uses a cached default-arguments
 * constructor that fills the missing field from the mask. toJson writes both keys every time, and
 * delegates the nested object to the detail adapter.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VideoLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "detail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    /**
     * The nested object is read and written by whatever adapter Moshi supplies for
     * VideoLinkDetail, so that adapter handles the nested object's own missing keys.
     */
    private val videoLinkDetailAdapter: JsonAdapter<VideoLinkDetail> =
        moshi.adapter(
            VideoLinkDetail::class.java,
            emptySet(),
            "detail",
        )

    /**
     * Cached after the first partial object; a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VideoLink>? = null

    override fun fromJson(reader: JsonReader): VideoLink {
        var type: String? = null
        var detail: VideoLinkDetail? = null
        // Bit 0 tracks type and bit 1 tracks detail; both start set, meaning not yet read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than type and detail are consumed and discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A null detail in the JSON throws here rather than falling back to a default.
                    detail = videoLinkDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "detail",
                        "detail",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == (0xffffffff.toInt() and 0xfffffffc.toInt())) {
            VideoLink(
                type = type as String,
                detail = detail as VideoLinkDetail,
            )
        } else {
            // Example: a payload with only type gives mask0 0xfffffffd, and bit 1 still set tells
            // the constructor to supply the default for detail.
            val localConstructor: Constructor<VideoLink>? = constructorRef
            if (localConstructor == null) {
                val paramsTypes: Array<Class<*>> = arrayOf(
                    String::class.java,
                    VideoLinkDetail::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!,
                )
                VideoLink::class.java.getDeclaredConstructor(*paramsTypes).also {
                    constructorRef = it
                }
            } else {
                localConstructor
            }.newInstance(type, detail, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoLink?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("detail")
        videoLinkDetailAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }

    /**
     * 31 is the length of GeneratedJsonAdapter(VideoLink): 20 + 1 + 9 + 1.
     */
    override fun toString(): String = buildString(capacity = 31) {
        append("GeneratedJsonAdapter").append('(').append("VideoLink").append(')')
    }
}
