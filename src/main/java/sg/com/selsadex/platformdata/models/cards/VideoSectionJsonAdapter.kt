/*
 * Reads and writes a VideoSection as a JSON object with name and playlistId keys, both parsed by
 * one shared String adapter. fromJson clears a mask bit for each key it sees. When a key is
 * missing it calls a cached reflective constructor, so that field takes its declared default.
 * toJson always writes both keys.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoSectionJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "playlistId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    @Volatile
    private var constructorRef: Constructor<VideoSection>? = null

    override fun fromJson(reader: JsonReader): VideoSection {
        var name: String? = null
        var playlistId: String? = null

        // Bit 0 stands for name and bit 1 for playlistId; -4 means both were read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null is an error, even though a missing key falls back to
                    // the default.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    playlistId = stringAdapter.fromJson(reader)
                    if (playlistId == null) {
                        throw Util.unexpectedNull("playlistId", "playlistId", reader)
                    }
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        if (mask == -4) {
            @Suppress("UNCHECKED_CAST")
            return VideoSection(
                name = name as String,
                playlistId = playlistId as String,
            )
        } else {
            // The constructor is looked up on the first incomplete object and stored for later
            // calls.
            val localConstructor: Constructor<VideoSection> = constructorRef ?:
            VideoSection::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Example: {"name":"A"} leaves mask -2 with bit 1 set, so playlistId takes its
            // default.
            return localConstructor.newInstance(name, playlistId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("playlistId")
        stringAdapter.toJson(writer, value.playlistId)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 34 covers the 21-character prefix, the 12-character name and the closing
        // parenthesis.
        return buildString(capacity = 34) {
            append("GeneratedJsonAdapter(")
            append("VideoSection")
            append(')')
        }
    }
}
