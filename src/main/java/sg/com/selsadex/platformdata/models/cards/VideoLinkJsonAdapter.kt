/*
 * Reads and writes a VideoLink as a JSON object with type and detail keys, parsing detail through
 * whichever VideoLinkDetail adapter Moshi supplies. fromJson records the keys it sees in a bit
 * mask. It uses the direct constructor when both keys arrived and a cached reflective constructor
 * that takes the mask otherwise. toJson writes type and then detail, and rejects a null value.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoLinkJsonAdapter(moshi: Moshi) : JsonAdapter<VideoLink>() {
    /**
     * selectName returns 0 for type and 1 for detail, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "detail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )

    private val videoLinkDetailAdapter: JsonAdapter<VideoLinkDetail> = moshi.adapter(
        VideoLinkDetail::class.java,
        emptySet(), "detail"
    )

    @Volatile
    private var constructorRef: Constructor<VideoLink>? =
        null

    override fun fromJson(reader: JsonReader): VideoLink {
        var type: String? = null
        var detail: VideoLinkDetail? = null

        // Bit 0 stands for type and bit 1 for detail; clearing both leaves -4.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    detail = videoLinkDetailAdapter.fromJson(reader)
                    // A JSON null for detail throws instead of reaching the constructor.
                    if (detail == null) {
                        throw Util.unexpectedNull("detail", "detail", reader)
                    }
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        if (mask == -4) {
            @Suppress("UNCHECKED_CAST")
            return VideoLink(
                type = type as String,
                detail = detail as VideoLinkDetail,
            )
        } else {
            // The constructor is looked up on the first object that lacks a key, then reused.
            val localConstructor: Constructor<VideoLink> = this.constructorRef
                ?: VideoLink::class.java.getDeclaredConstructor(
                    String::class.java, VideoLinkDetail::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: with only type present the mask is -2, so bit 1 asks the constructor to
            // default detail.
            return localConstructor.newInstance(type, detail, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoLink?) {
        // A null input throws; callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("detail")
        videoLinkDetailAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 31 covers the 21-character prefix, the 9-character name and the closing
        // parenthesis.
        return buildString(capacity = 31) {
            append("GeneratedJsonAdapter(")
            append("VideoLink")
            append(')')
        }
    }
}
