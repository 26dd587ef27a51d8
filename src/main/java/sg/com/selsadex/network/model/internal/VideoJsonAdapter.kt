/*
 * Converts Video objects to and from JSON with Moshi, reading six optional string properties
 * through a null-accepting adapter and duration through one whose null is rejected. Each
 * recognised key clears its option-index bit in an int mask. If all seven keys appeared, the
 * constructor is called directly; otherwise a reflectively found default-arguments constructor,
 * cached in a volatile field, receives the mask so missing properties take their defaults.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    /**
     * Index order here defines both the when branches and mask bits 0..6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "caption", "poster", "provider", "title", "url", "duration")

    /**
     * Yields null for a JSON null, so the six properties read through it accept explicit nulls.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "duration")

    @Volatile
    private var constructorRef: Constructor<Video>? = null

    /**
     * Example: {"id":"a","duration":"10"} clears bits 0 and 6, giving mask 0xFFFFFFBE; that is not
     * 0xFFFFFF80, so the reflective path runs and caption, poster, provider, title and url take
     * their defaults.
     */
    override fun fromJson(reader: JsonReader): Video {
        var id: String? = null
        var caption: String? = null
        var poster: String? = null
        var provider: String? = null
        var title: String? = null
        var url: String? = null
        var duration: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null still clears the bit, so null replaces the default; only an
                    // absent key leaves the default in effect.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    poster = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    provider = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    duration = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // Bits 0..6 all cleared: every property was present
        if (mask == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Video(
                id = id,
                caption = caption,
                poster = poster,
                provider = provider,
                title = title,
                url = url,
                duration = duration as String
            )
        } else {
            // All seven value slots are String references, so nulls for absent keys pass through
            // newInstance; the Int slot carries the mask and the last slot has Moshi's marker
            // type.
            val localConstructor = this.constructorRef ?: Video::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which the reflective call must still
            // supply.
            return localConstructor.newInstance(
                id,
                caption,
                poster,
                provider,
                title,
                url,
                duration,
                mask,
                null
            )
        }
    }

    /**
     * Keys are written in the same order as the options table, with the six nullable properties
     * going through the null-accepting adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("poster")
        nullableStringAdapter.toJson(writer, value_.poster)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Video)"
}
