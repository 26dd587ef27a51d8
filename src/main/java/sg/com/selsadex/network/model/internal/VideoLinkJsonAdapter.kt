/*
 * Reads a JSON object's type and detail into a VideoLink and writes them back, passing detail to
 * the VideoLinkDetail adapter from the same Moshi instance. Parsing starts from VideoLink() and
 * replaces one field for each recognised key. So an object without detail keeps the default
 * detail, and the last of repeated keys wins.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for VideoLink: an absent key keeps its default, an explicit null fails.
 */
class VideoLinkJsonAdapter(moshi: Moshi) : JsonAdapter<VideoLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "detail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The nested detail object is parsed by the adapter Moshi resolves for VideoLinkDetail, so
     * that adapter's own null and default rules apply inside it.
     */
    private val videoLinkDetailAdapter: JsonAdapter<VideoLinkDetail> =
        moshi.adapter(VideoLinkDetail::class.java, emptySet(), "detail")

    override fun toString(): String = "GeneratedJsonAdapter(VideoLink)"

    override fun fromJson(reader: JsonReader): VideoLink {
        var result = VideoLink()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = result.copy(
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                )
                // An absent key keeps the default, but an explicit null for type or detail throws
                // a JsonDataException that names the key.
                1 -> result = result.copy(
                    detail = videoLinkDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail", reader)
                )
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value_: VideoLink?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("detail")
        videoLinkDetailAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }
}
