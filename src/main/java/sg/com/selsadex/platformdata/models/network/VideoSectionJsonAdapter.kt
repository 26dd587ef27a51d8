/*
 * Converts VideoSection to and from a JSON object with the keys name and playlistId. fromJson
 * tracks which keys appeared in a bit mask. It builds the object directly when both are present.
 * Otherwise it calls Kotlin's default-arguments constructor, cached after the first lookup, so
 * that absent fields become empty strings. toJson writes both keys unconditionally.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VideoSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "playlistId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * Set on the first VideoSection with a missing key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<VideoSection>? = null

    override fun fromJson(reader: JsonReader): VideoSection {
        var name: String? = null
        var playlistId: String? = null
        // Bit 0 is name and bit 1 is playlistId; -1 marks both as unread.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for name throws, while an absent name falls back to "".
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    playlistId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "playlistId",
                        "playlistId",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == (0xffffffff.toInt() and 0xfffffffc.toInt())) {
            VideoSection(
                name = name as String,
                playlistId = playlistId as String,
            )
        } else {
            // Example: a payload with only playlistId gives mask0 0xfffffffe, so bit 0 makes name
            // default to "".
            val localConstructor: Constructor<VideoSection>? = constructorRef
            if (localConstructor == null) {
                val paramsTypes: Array<Class<*>> = arrayOf(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!,
                )
                VideoSection::class.java.getDeclaredConstructor(*paramsTypes).also {
                    constructorRef = it
                }
            } else {
                localConstructor
            }.newInstance(name, playlistId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoSection?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("playlistId")
        stringAdapter.toJson(writer, value_.playlistId)
        writer.endObject()
    }

    /**
     * 34 is the length of GeneratedJsonAdapter(VideoSection): 20 + 1 + 12 + 1.
     */
    override fun toString(): String = buildString(capacity = 34) {
        append("GeneratedJsonAdapter").append('(').append("VideoSection").append(')')
    }
}
