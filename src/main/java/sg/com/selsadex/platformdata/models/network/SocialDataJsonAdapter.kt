/*
 * Reads and writes a SocialData as a JSON object with five nullable string keys. fromJson reads
 * each known key through a single String adapter and clears one mask bit per key seen. With all
 * five seen it uses the primary constructor. Otherwise a default-arguments constructor, found by
 * reflection and cached in constructorRef, fills defaults for the unseen keys. toJson writes all
 * five keys in the same order as the options list.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * class SocialDataJsonAdapter : JsonAdapter<SocialData>
 * ```
 *
 * **JsonAdapter** for [SocialData].
 */
class SocialDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialData>() {

    /**
     * The positions set selectName's result, from title at 0 through icon at 4, matching the bit
     * shifts below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "url",
        "thumbnail",
        "icon",
    )

    /**
     * The name argument is used only in error messages, and this one adapter reads and writes all
     * five fields.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Looked up on first need and reused by later calls; volatile so other threads see the stored
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SocialData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SocialData)"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SocialData {

        reader.beginObject()

        // Starts with all bits set, one bit per property, meaning nothing has been read yet.
        var mask: Int = -1
        var title: String? = null
        var description: String? = null
        var url: String? = null
        var thumbnail: String? = null
        var icon: String? = null

        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                // Unlike the Sentiment adapter, a JSON null is accepted and stored while the bit
                // is still cleared, so an explicit null gives null rather than the empty-string
                // default.
                title = nullableStringAdapter.fromJson(reader)
                mask = mask and (1 shl 0).inv()
            }
            1 -> {
                description = nullableStringAdapter.fromJson(reader)
                mask = mask and (1 shl 1).inv()
            }
            2 -> {
                url = nullableStringAdapter.fromJson(reader)
                mask = mask and (1 shl 2).inv()
            }
            3 -> {
                thumbnail = nullableStringAdapter.fromJson(reader)
                mask = mask and (1 shl 3).inv()
            }
            4 -> {
                icon = nullableStringAdapter.fromJson(reader)
                mask = mask and (1 shl 4).inv()
            }
            -1 -> {
                // Unknown keys are skipped by both name and value so the reader stays aligned for
                // the next hasNext check.
                reader.skipName()
                reader.skipValue()
            }
        }

        reader.endObject()

        // Seeing all five keys gives mask ~31, which is -32. Example: an object with only "url"
        // clears bit 2 of -1, giving -5. The reflective branch then runs, and title, description,
        // thumbnail and icon take their defaults.
        return when (mask) {
            ((1 shl 0) or (1 shl 1) or (1 shl 2) or (1 shl 3) or (1 shl 4)).inv() -> {
                SocialData(
                    title = title,
                    description = description,
                    url = url,
                    thumbnail = thumbnail,
                    icon = icon,
                )
            }
            else -> {

                val constructorRef = this.constructorRef ?: SocialData::class.java
                    .getDeclaredConstructor(
                        THE_STRING_JAVA_CLASS,
                        THE_STRING_JAVA_CLASS,
                        THE_STRING_JAVA_CLASS,
                        THE_STRING_JAVA_CLASS,
                        THE_STRING_JAVA_CLASS,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { constructor ->
                        this.constructorRef = constructor
                    }

                // The final null fills the marker parameter; the constructor was found with five
                // String slots, an Int mask and that marker.
                constructorRef.newInstance(
                    title,
                    description,
                    url,
                    thumbnail,
                    icon,
                    mask,
                    null,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SocialData?,
    ) {
        // A null SocialData is rejected, so wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Null property values are handed to the string adapter unchanged rather than replaced
        // with defaults.
        writer.name("title")
        nullableStringAdapter.toJson(
            writer,
            value_.title,
        )

        writer.name("description")
        nullableStringAdapter.toJson(
            writer,
            value_.description,
        )

        writer.name("url")
        nullableStringAdapter.toJson(
            writer,
            value_.url,
        )

        writer.name("thumbnail")
        nullableStringAdapter.toJson(
            writer,
            value_.thumbnail,
        )

        writer.name("icon")
        nullableStringAdapter.toJson(
            writer,
            value_.icon,
        )

        writer.endObject()
    }

    private companion object {

        private val THE_STRING_JAVA_CLASS: Class<String> = String::class.java
    }
}
