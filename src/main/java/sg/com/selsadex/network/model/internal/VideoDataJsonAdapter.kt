/*
 * Converts VideoData objects to and from JSON objects with Moshi, handing each property to a
 * per-type adapter taken from the Moshi instance at construction. Reading walks the object's keys
 * once and matches each against a fixed name table by index. Each value goes into a local, and
 * that index's bit is cleared in an int mask. When all eighteen keys were seen, the data class
 * constructor is called directly. Otherwise the Kotlin default-arguments constructor is found by
 * reflection, cached in a volatile field and given the mask, so absent properties take their
 * declared defaults; writing emits every property in the same table order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<VideoData>() {
    /**
     * Key order fixes the index selectName returns, which is both the when branch and the mask bit
     * for that key, so inserting or reordering a name means renumbering both; the table uses
     * readingTime, not readTime.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "category", "title", "caption", "name", "description", "url", "tags", "duration", "publicationTime", "updatedTime", "thumbnail", "poster", "readingTime", "section", "provider", "link", "previewItem")

    /**
     * A single String adapter serves all twelve String properties, not just id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Requested as the parameterized type List<String> so the list adapter reads each element as a
     * string, while the reflective constructor lookup below names only the raw List class.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "tags")

    /**
     * Shared by duration and readTime, both primitive long parameters of the constructor.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "duration")

    /**
     * Section is the single property whose JSON null is stored rather than rejected.
     */
    private val nullableVideoSectionAdapter: JsonAdapter<VideoSection?> = moshi.adapter<VideoSection?>(VideoSection::class.java, emptySet(), "section")

    private val videoLinkAdapter: JsonAdapter<VideoLink> = moshi.adapter<VideoLink>(VideoLink::class.java, emptySet(), "link")

    private val previewItemAdapter: JsonAdapter<PreviewItem> = moshi.adapter<PreviewItem>(PreviewItem::class.java, emptySet(), "previewItem")

    /**
     * Holds the reflective default-arguments constructor after the first object with a missing
     * key; concurrent first calls may each look it up, and either stored result is the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VideoData>? = null

    /**
     * A JSON null for any property other than section throws via Util.unexpectedNull, naming the
     * Kotlin property and the JSON key. Unknown keys are skipped. A repeated key overwrites its
     * earlier value, and its mask bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): VideoData {
        var id: String? = null
        var category: String? = null
        var title: String? = null
        var caption: String? = null
        var name: String? = null
        var description: String? = null
        var url: String? = null
        var tags: List<String>? = null
        // Starts at 0L rather than null because the reflective constructor takes a primitive long
        // here, and newInstance cannot pass null to a primitive; if the key is absent, the
        // still-set mask bit makes the constructor ignore this 0 and use the declared default.
        var duration: Long? = 0L
        var publicationTime: String? = null
        var updatedTime: String? = null
        var thumbnail: String? = null
        var poster: String? = null
        // Same as duration: a non-null placeholder for a primitive long slot.
        var readTime: Long? = 0L
        var section: VideoSection? = null
        var provider: String? = null
        var link: VideoLink? = null
        var previewItem: PreviewItem? = null
        // All 32 bits start set and each recognised key clears bit n for its option index n, so
        // any bit among 0..17 still set marks a property never seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the loop stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    caption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caption", "caption", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    url =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    tags =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    duration =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    publicationTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publicationTime", "publicationTime", reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    updatedTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedTime", "updatedTime", reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    poster = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poster", "poster", reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    // The JSON key is readingTime but the Kotlin property is readTime, which is
                    // why the two names in this error differ.
                    readTime =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readTime", "readingTime", reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    // No null check: an explicit null still clears bit 14, so the constructor
                    // receives null instead of the default, whereas a missing key keeps the
                    // default.
                    section = nullableVideoSectionAdapter.fromJson(reader)
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    provider =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                    mask = mask and (1 shl 15).inv()
                }
                16 -> {
                    link = videoLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    previewItem =
                        previewItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewItem", "previewItem", reader)
                    mask = mask and (1 shl 17).inv()
                }
            }
        }
        // Example: an object with every key except poster leaves bit 12 set, giving mask
        // 0xFFFC1000, which differs from the all-present value and takes the reflective branch.
        reader.endObject()
        // Bits 0..17 all cleared: every property was present
        if (mask == 0xfffc0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VideoData(
                id as String,
                category as String,
                title as String,
                caption as String,
                name as String,
                description as String,
                url as String,
                tags as List<String>,
                duration as Long,
                publicationTime as String,
                updatedTime as String,
                thumbnail as String,
                poster as String,
                readTime as Long,
                section,
                provider as String,
                link as VideoLink,
                previewItem as PreviewItem
            )
        } else {
            // Reflection lookup
            val localConstructor = this.constructorRef ?: VideoData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                VideoSection::class.java,
                String::class.java,
                VideoLink::class.java,
                PreviewItem::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Call constructor with mask
            return localConstructor.newInstance(
                id,
                category,
                title,
                caption,
                name,
                description,
                url,
                tags,
                duration,
                publicationTime,
                updatedTime,
                thumbnail,
                poster,
                readTime,
                section,
                provider,
                link,
                previewItem,
                mask,
                null
            )
        }
    }

    /**
     * Writes all eighteen keys in table order, using readingTime for readTime so the output
     * matches what fromJson expects; section is passed to its adapter even when null instead of
     * being skipped.
     */
    override fun toJson(writer: JsonWriter, value_: VideoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("publicationTime")
        stringAdapter.toJson(writer, value_.publicationTime)
        writer.name("updatedTime")
        stringAdapter.toJson(writer, value_.updatedTime)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("poster")
        stringAdapter.toJson(writer, value_.poster)
        writer.name("readingTime")
        longAdapter.toJson(writer, value_.readTime)
        writer.name("section")
        nullableVideoSectionAdapter.toJson(writer, value_.section)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("link")
        videoLinkAdapter.toJson(writer, value_.link)
        writer.name("previewItem")
        previewItemAdapter.toJson(writer, value_.previewItem)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoData)"
}
