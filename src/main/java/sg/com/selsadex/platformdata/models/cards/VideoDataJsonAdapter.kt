/*
 * Converts VideoData to and from JSON with Moshi, reading and writing its 21 properties under
 * fixed key names. The constructor resolves one delegate adapter per property type from the given
 * Moshi instance, and every later fromJson and toJson call reuses those delegates. Reading records
 * in an int bitmask which keys appeared. When all 21 appeared it calls the VideoData constructor
 * directly; otherwise it calls, by reflection, the constructor Kotlin generates for default
 * arguments, and caches that lookup in a volatile field. Writing emits every key in the same order
 * as the read options.
 */
package sg.com.selsadex.platformdata.models.cards

import com.brightcove.player.model.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each delegate is resolved once here from the Moshi instance, so nested types such as
 * VideoProvider, PreviewItem and VideoLink are handled by whatever adapters that Moshi holds for
 * them.
 */
@Suppress("unused", "UnusedParameter")
class VideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<VideoData>() {
    /**
     * selectName returns the position of a key in this list, and that position is also the bit
     * cleared in mask0. Inserting or reordering a name means the case numbers, the mask constants
     * and the -2097152 check must all change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "videoId",
        "caption",
        "title",
        "posterImage",
        "url",
        "provider",
        "duration",
        "brightcoveVideo",
        "videoSection",
        "previewItem",
        "name",
        "description",
        "tags",
        "publicationTime",
        "updatedTime",
        "thumbnail",
        "poster",
        "readTime",
        "section",
        "description_en",
        "link"
    )

    /**
     * One String delegate serves all fourteen String properties; the name argument only labels
     * this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "videoId"
    )

    private val videoProviderAdapter: JsonAdapter<VideoProvider> = moshi.adapter(
        VideoProvider::class.java, emptySet(), "provider"
    )

    /**
     * Primitive int is requested, so the delegate never yields a nullable boxed value on success;
     * an explicit JSON null still comes back as null and is rejected below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "duration"
    )

    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(
        Video::class.java, emptySet(), "brightcoveVideo"
    )

    private val nullableVideoSectionAdapter: JsonAdapter<VideoSection?> = moshi.adapter(
        VideoSection::class.java, emptySet(), "videoSection"
    )

    private val previewItemAdapter: JsonAdapter<PreviewItem> = moshi.adapter(
        PreviewItem::class.java, emptySet(), "previewItem"
    )

    /**
     * The raw type is MutableList with a String parameter, which Moshi reads as a list of strings;
     * it is stored and returned as a read-only List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "tags"
    )

    /**
     * Primitive long delegate for readTime, mirroring the int delegate used for duration.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "readTime"
    )

    private val videoLinkAdapter: JsonAdapter<VideoLink> = moshi.adapter(
        VideoLink::class.java, emptySet(), "link"
    )

    @Volatile
    private var constructorRef: Constructor<VideoData>? = null

    override fun fromJson(reader: JsonReader): VideoData {
        var videoId: String? = null
        var caption: String? = null
        var title: String? = null
        var posterImage: String? = null
        var url: String? = null
        var provider: VideoProvider? = null
        // duration and readTime start at zero, not null, because reflection cannot pass null into
        // a primitive parameter. When the key is absent, the set mask bit makes the constructor
        // use its own default, so this zero is never kept.
        var duration: Int? = 0
        var brightcoveVideo: Video? = null
        var videoSection: VideoSection? = null
        var previewItem: PreviewItem? = null
        var name: String? = null
        var description: String? = null
        var tags: List<String>? = null
        var publicationTime: String? = null
        var updatedTime: String? = null
        var thumbnail: String? = null
        var poster: String? = null
        var readTime: Long? = 0L
        var section: VideoSection? = null
        var description_en: String? = null
        var link: VideoLink? = null
        // All bits start set, meaning "use the default". Each key that is read clears its bit, so
        // any bit still set at the end marks an absent property.
        var mask0 = -1
        reader.beginObject()
        // Keys can come in any order; a repeated key overwrites the earlier value and clears the
        // same bit again.
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }

            0 -> {
                // An explicit JSON null for a non-null property throws a data exception instead of
                // falling back to the default; only a missing key leads to the default.
                videoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "videoId", "videoId", reader
                )
                // $mask = $mask and (1 shl 0).inv()
                mask0 = mask0 and 0x1.inv()
            }

            1 -> {
                caption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "caption", "caption", reader
                )
                mask0 = mask0 and 0x2.inv()
            }

            2 -> {
                title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                mask0 = mask0 and 0x4.inv()
            }

            3 -> {
                posterImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "posterImage", "posterImage", reader
                )
                mask0 = mask0 and 0x8.inv()
            }

            4 -> {
                url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url", reader
                )
                mask0 = mask0 and 0x10.inv()
            }

            5 -> {
                provider = videoProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "provider", "provider", reader
                )
                mask0 = mask0 and 0x20.inv()
            }

            6 -> {
                duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "duration", "duration", reader
                )
                // $mask = $mask and (1 shl 6).inv()
                mask0 = mask0 and 0x40.inv()
            }

            7 -> {
                // Unlike most fields, an explicit null is accepted here and still clears the bit,
                // so a JSON null replaces the constructor default with null.
                brightcoveVideo = nullableVideoAdapter.fromJson(reader)
                // $mask = $mask and (1 shl 7).inv()
                mask0 = mask0 and 0x80.inv()
            }

            8 -> {
                videoSection = nullableVideoSectionAdapter.fromJson(reader)
                // $mask = $mask and (1 shl 8).inv()
                mask0 = mask0 and 0x100.inv()
            }

            9 -> {
                previewItem = previewItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "previewItem", "previewItem", reader
                )
                mask0 = mask0 and 0x200.inv()
            }

            10 -> {
                name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                mask0 = mask0 and 0x400.inv()
            }

            11 -> {
                description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader
                )
                mask0 = mask0 and 0x800.inv()
            }

            12 -> {
                tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tags", "tags", reader
                )
                mask0 = mask0 and 0x1000.inv()
            }

            13 -> {
                publicationTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "publicationTime", "publicationTime", reader
                )
                mask0 = mask0 and 0x2000.inv()
            }

            14 -> {
                updatedTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "updatedTime", "updatedTime", reader
                )
                mask0 = mask0 and 0x4000.inv()
            }

            15 -> {
                thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "thumbnail", "thumbnail", reader
                )
                mask0 = mask0 and 0x8000.inv()
            }

            16 -> {
                poster = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "poster", "poster", reader
                )
                mask0 = mask0 and 0x10000.inv()
            }

            17 -> {
                readTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "readTime", "readTime", reader
                )
                mask0 = mask0 and 0x20000.inv()
            }

            18 -> {
                // Shares the VideoSection delegate with videoSection; as there, an explicit null
                // is stored and overrides the default.
                section = nullableVideoSectionAdapter.fromJson(reader)
                mask0 = mask0 and 0x40000.inv()
            }

            19 -> {
                description_en = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description_en", "description_en", reader
                )
                mask0 = mask0 and 0x80000.inv()
            }

            20 -> {
                link = videoLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "link", "link", reader
                )
                mask0 = mask0 and 0x100000.inv()
            }
        }
        reader.endObject()
        // -2097152 is -1 with its low 21 bits cleared, so it means every key from index 0 to 20
        // was read. Example: if only "videoId" and "title" arrive, mask0 is -1 & ~0x1 & ~0x4 = -6,
        // and the reflective branch runs.
        if (mask0 == -2097152) {
            // The !! operators hold here because each of these properties either threw on null or
            // was assigned a non-null value when its bit was cleared.
            return VideoData(
                videoId = videoId!!,
                caption = caption!!,
                title = title!!,
                posterImage = posterImage!!,
                url = url!!,
                provider = provider!!,
                duration = duration!!,
                brightcoveVideo = brightcoveVideo,
                videoSection = videoSection,
                previewItem = previewItem!!,
                name = name!!,
                description = description!!,
                tags = tags!!,
                publicationTime = publicationTime!!,
                updatedTime = updatedTime!!,
                thumbnail = thumbnail!!,
                poster = poster!!,
                readTime = readTime!!,
                section = section,
                description_en = description_en!!,
                link = link!!,
            )
        } else {
            // Looks up the synthetic default-argument constructor: the 21 property types in
            // declaration order, then an int mask and the DefaultConstructorMarker. The order must
            // match the VideoData primary constructor exactly, or the lookup fails.
            @Suppress("DEPRECATION")
            val localConstructorRef = this.constructorRef ?: VideoData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                VideoProvider::class.java,
                Int::class.javaPrimitiveType,
                Video::class.java,
                VideoSection::class.java,
                PreviewItem::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                VideoSection::class.java,
                String::class.java,
                VideoLink::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Bits still set in mask0 tell the constructor to ignore the value passed in that slot
            // and compute its default, so the null or zero placeholders for absent keys are never
            // stored.
            return localConstructorRef.newInstance(
                videoId,
                caption,
                title,
                posterImage,
                url,
                provider,
                duration,
                brightcoveVideo,
                videoSection,
                previewItem,
                name,
                description,
                tags,
                publicationTime,
                updatedTime,
                thumbnail,
                poster,
                readTime,
                section,
                description_en,
                link,
                mask0,
                /* DefaultConstructorMarker */null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VideoData?
    ) {
        // Only a null root value is refused; Moshi callers wrap the adapter in nullSafe() to write
        // a nullable VideoData.
        value_ ?: throw java.lang.NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Nothing is omitted: all 21 keys are written, and the nullable brightcoveVideo,
        // videoSection and section values go to their delegates even when they are null.
        writer.beginObject()
        writer.name("videoId")
        stringAdapter.toJson(writer, value_.videoId)
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("posterImage")
        stringAdapter.toJson(writer, value_.posterImage)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("provider")
        videoProviderAdapter.toJson(writer, value_.provider)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("brightcoveVideo")
        nullableVideoAdapter.toJson(writer, value_.brightcoveVideo)
        writer.name("videoSection")
        nullableVideoSectionAdapter.toJson(writer, value_.videoSection)
        writer.name("previewItem")
        previewItemAdapter.toJson(writer, value_.previewItem)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.name("publicationTime")
        stringAdapter.toJson(writer, value_.publicationTime)
        writer.name("updatedTime")
        stringAdapter.toJson(writer, value_.updatedTime)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("poster")
        stringAdapter.toJson(writer, value_.poster)
        writer.name("readTime")
        longAdapter.toJson(writer, value_.readTime)
        writer.name("section")
        nullableVideoSectionAdapter.toJson(writer, value_.section)
        writer.name("description_en")
        stringAdapter.toJson(writer, value_.description_en)
        writer.name("link")
        videoLinkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    /**
     * Names the adapter in debug output and error messages; it has no effect on conversion.
     */
    override fun toString(): String = "GeneratedJsonAdapter(VideoData)"
}
