/*
 * Converts between JSON article objects and ArticleData using Moshi, handing every nested value to
 * an adapter obtained from the Moshi instance at construction. Reading walks the object once. Each
 * key is matched against a fixed name table by index, its value is stored in a local, and that
 * index's bit is cleared in an int mask. After the object closes, the mask decides whether the
 * instance is built through the ordinary constructor or through a reflectively found constructor
 * that fills absent properties with their Kotlin defaults. Writing emits every property under its
 * JSON key in the same order as the name table.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import sg.com.selsadex.platformdata.enums.PaidMode

class ArticleDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleData>() {
    /**
     * JSON keys in the order selectName reports them: key i returns i, chooses branch i of the
     * when in fromJson and owns bit i of the mask, so inserting or reordering a key shifts all
     * three together. Several keys differ from the property names, such as documentId for id and
     * custom_byline for customByLine.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "documentId", "headline", "subHeadline", "teaser", "images",
        "section", "readingTime", "updatedTime", "publicationTime",
        "url", "external", "externalUrl", "paid", "authors", "videos",
        "tags", "previewItem", "keywords", "bulletPoints", "display",
        "mediaType", "paidMode", "kicker", "custom_byline", "position",
    )

    /**
     * One String adapter serves every string property; the third argument is only a name Moshi can
     * put in its error message if no adapter is found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val listOfImageAdapter = moshi.adapter<List<Image>>(
        Types.newParameterizedType(List::class.java, Image::class.java),
        emptySet(),
        "images",
    )
    private val sectionAdapter: JsonAdapter<Section> = moshi.adapter(Section::class.java, emptySet(), "section")
    /**
     * Long::class.java is the primitive long class, so this adapter reads readingTime, updatedTime
     * and publicationTime as plain long values.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "readingTime")
    /**
     * The only adapter whose result is allowed to be null; fromJson stores its value without a
     * null check.
     */
    private val nullableExternalAdapter: JsonAdapter<External?> =
        moshi.adapter(External::class.java, emptySet(), "external")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPaid")
    private val listOfAuthorAdapter = moshi.adapter<List<Author>>(
        Types.newParameterizedType(List::class.java, Author::class.java),
        emptySet(),
        "authors",
    )
    private val listOfVideoAdapter = moshi.adapter<List<Video>>(
        Types.newParameterizedType(List::class.java, Video::class.java),
        emptySet(),
        "videos",
    )
    private val listOfTagsAdapter = moshi.adapter<List<Tags>>(
        Types.newParameterizedType(List::class.java, Tags::class.java),
        emptySet(),
        "tags",
    )
    private val previewItemAdapter: JsonAdapter<PreviewItem> =
        moshi.adapter(PreviewItem::class.java, emptySet(), "previewItem")
    private val listOfKeywordAdapter = moshi.adapter<List<Keyword>>(
        Types.newParameterizedType(List::class.java, Keyword::class.java),
        emptySet(),
        "keywords",
    )
    private val listOfBulletPointsAdapter = moshi.adapter<List<BulletPoints>>(
        Types.newParameterizedType(List::class.java, BulletPoints::class.java),
        emptySet(),
        "bulletPoints",
    )
    private val cardDisplayAdapter: JsonAdapter<CardDisplay> =
        moshi.adapter(CardDisplay::class.java, emptySet(), "display")
    private val paidModeAdapter: JsonAdapter<PaidMode> = moshi.adapter(PaidMode::class.java, emptySet(), "paidMode")

    /**
     * Caches the defaults-aware constructor after the first reflective lookup. It is volatile so
     * other threads see the stored reference; concurrent first calls may each look it up and store
     * equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleData>? = null

    /**
     * Builds one ArticleData from one JSON object. It throws as soon as a non-nullable property
     * meets a JSON null, and lets properties whose key never appears take the constructor
     * defaults.
     */
    override fun fromJson(reader: JsonReader): ArticleData {
        var id: String? = null
        var title: String? = null
        var subHeadline: String? = null
        var teaser: String? = null
        var images: List<Image>? = null
        var section: Section? = null
        // The long and boolean locals start non-null because the reflective call below passes them
        // into primitive parameters, where null cannot be unboxed. When the key is absent, its
        // mask bit stays set and the constructor uses the declared default instead of this value.
        var readingTime: Long? = 0L
        var lastUpdated: Long? = 0L
        var publishedTime: Long? = 0L
        var articleUrl: String? = null
        var external: External? = null
        var externalUrl: String? = null
        var isPaid: Boolean? = false
        var authors: List<Author>? = null
        var videos: List<Video>? = null
        var tags: List<Tags>? = null
        var previewItem: PreviewItem? = null
        var keywords: List<Keyword>? = null
        var bulletPoints: List<BulletPoints>? = null
        var display: CardDisplay? = null
        var mediaType: String? = null
        var paidMode: PaidMode? = null
        var kicker: String? = null
        var customByLine: String? = null
        var position: String? = null

        // All 32 bits start set, meaning every property is absent, and each recognised key clears
        // its own bit. After all 25 keys, bits 0 to 24 are zero and only the upper seven remain,
        // giving 0xFE000000.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An index from 0 to 24 means a known key, and -1 means a key not in options. A
            // repeated key is read again and overwrites the earlier value; clearing an already
            // clear bit changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null here throws the exception built by Util.unexpectedNull, which
                    // names the Kotlin property, the JSON key and the reader position. The same
                    // pattern guards every property except external.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "documentId", reader)
                    }
                    // Clears bit 0: the mask of -1 becomes 0xFFFFFFFE after documentId, and
                    // becomes 0xFFFFFFFC once headline has also been read.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "headline", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    subHeadline = stringAdapter.fromJson(reader)
                    if (subHeadline == null) {
                        throw Util.unexpectedNull("subHeadline", "subHeadline", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    teaser = stringAdapter.fromJson(reader)
                    if (teaser == null) {
                        throw Util.unexpectedNull("teaser", "teaser", reader)
                    }
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    images = listOfImageAdapter.fromJson(reader)
                    if (images == null) {
                        throw Util.unexpectedNull("images", "images", reader)
                    }
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    section = sectionAdapter.fromJson(reader)
                    if (section == null) {
                        throw Util.unexpectedNull("section", "section", reader)
                    }
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    readingTime = longAdapter.fromJson(reader)
                    if (readingTime == null) {
                        throw Util.unexpectedNull("readingTime", "readingTime", reader)
                    }
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    lastUpdated = longAdapter.fromJson(reader)
                    if (lastUpdated == null) {
                        throw Util.unexpectedNull("lastUpdated", "updatedTime", reader)
                    }
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    publishedTime = longAdapter.fromJson(reader)
                    if (publishedTime == null) {
                        throw Util.unexpectedNull("publishedTime", "publicationTime", reader)
                    }
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    articleUrl = stringAdapter.fromJson(reader)
                    if (articleUrl == null) {
                        throw Util.unexpectedNull("articleUrl", "url", reader)
                    }
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    // Null is accepted and the bit is still cleared, so an explicit JSON null
                    // yields a null external rather than its default; only an absent key leaves
                    // the default.
                    external = nullableExternalAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    externalUrl = stringAdapter.fromJson(reader)
                    if (externalUrl == null) {
                        throw Util.unexpectedNull("externalUrl", "externalUrl", reader)
                    }
                    mask = mask and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    isPaid = booleanAdapter.fromJson(reader)
                    if (isPaid == null) {
                        throw Util.unexpectedNull("isPaid", "paid", reader)
                    }
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    authors = listOfAuthorAdapter.fromJson(reader)
                    if (authors == null) {
                        throw Util.unexpectedNull("authors", "authors", reader)
                    }
                    mask = mask and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    videos = listOfVideoAdapter.fromJson(reader)
                    if (videos == null) {
                        throw Util.unexpectedNull("videos", "videos", reader)
                    }
                    mask = mask and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    tags = listOfTagsAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                    mask = mask and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    previewItem = previewItemAdapter.fromJson(reader)
                    if (previewItem == null) {
                        throw Util.unexpectedNull("previewItem", "previewItem", reader)
                    }
                    mask = mask and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    keywords = listOfKeywordAdapter.fromJson(reader)
                    if (keywords == null) {
                        throw Util.unexpectedNull("keywords", "keywords", reader)
                    }
                    mask = mask and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    bulletPoints = listOfBulletPointsAdapter.fromJson(reader)
                    if (bulletPoints == null) {
                        throw Util.unexpectedNull("bulletPoints", "bulletPoints", reader)
                    }
                    mask = mask and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    display = cardDisplayAdapter.fromJson(reader)
                    if (display == null) {
                        throw Util.unexpectedNull("display", "display", reader)
                    }
                    mask = mask and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    mediaType = stringAdapter.fromJson(reader)
                    if (mediaType == null) {
                        throw Util.unexpectedNull("mediaType", "mediaType", reader)
                    }
                    mask = mask and 0xFFEFFFFF.toInt()
                }

                21 -> {
                    paidMode = paidModeAdapter.fromJson(reader)
                    if (paidMode == null) {
                        throw Util.unexpectedNull("paidMode", "paidMode", reader)
                    }
                    mask = mask and 0xFFDFFFFF.toInt()
                }

                22 -> {
                    kicker = stringAdapter.fromJson(reader)
                    if (kicker == null) {
                        throw Util.unexpectedNull("kicker", "kicker", reader)
                    }
                    mask = mask and 0xFFBFFFFF.toInt()
                }

                23 -> {
                    customByLine = stringAdapter.fromJson(reader)
                    if (customByLine == null) {
                        throw Util.unexpectedNull("customByLine", "custom_byline", reader)
                    }
                    mask = mask and 0xFF7FFFFF.toInt()
                }

                24 -> {
                    position = stringAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                    mask = mask and 0xFEFFFFFF.toInt()
                }

                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects
                    // included, so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object whichever
        // construction path follows.
        reader.endObject()
        // All 25 fields present: call the primary constructor directly
        if (mask == 0xFE000000.toInt()) {
            // Reached only when the mask equals 0xFE000000, meaning every key was read and passed
            // its null check, so each !! holds. external is passed as read because it may be null.
            return ArticleData(
                id = id!!,
                title = title!!,
                subHeadline = subHeadline!!,
                teaser = teaser!!,
                images = images!!,
                section = section!!,
                readingTime = readingTime!!,
                lastUpdated = lastUpdated!!,
                publishedTime = publishedTime!!,
                articleUrl = articleUrl!!,
                external = external,
                externalUrl = externalUrl!!,
                isPaid = isPaid!!,
                authors = authors!!,
                videos = videos!!,
                tags = tags!!,
                previewItem = previewItem!!,
                keywords = keywords!!,
                bulletPoints = bulletPoints!!,
                display = display!!,
                mediaType = mediaType!!,
                paidMode = paidMode!!,
                kicker = kicker!!,
                customByLine = customByLine!!,
                position = position!!,
            )
        }
        // Some fields missing: use the synthetic defaults constructor with the mask
        var ctor = constructorRef
        if (ctor == null) {
            // The parameter list mirrors the property order, using primitive classes for the long
            // and boolean properties, followed by an Int carrying the mask and Moshi's marker
            // type. A mismatch in count, order or primitiveness makes the lookup throw
            // NoSuchMethodException.
            ctor = ArticleData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, Section::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, External::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java,
                PreviewItem::class.java, List::class.java, List::class.java, CardDisplay::class.java, String::class.java,
                PaidMode::class.java, String::class.java, String::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        }
        // Each set bit tells the constructor to ignore the passed argument and use that property's
        // default. For example, with only kicker (index 22) missing, the mask is 0xFE000000 plus
        // 0x00400000, which is 0xFE400000. Kicker then gets its default while the other 24 values
        // are kept, and the final null fills the marker slot.
        return ctor.newInstance(
            id, title, subHeadline, teaser, images, section,
            readingTime, lastUpdated, publishedTime, articleUrl, external, externalUrl,
            isPaid, authors, videos, tags, previewItem, keywords,
            bulletPoints, display, mediaType, paidMode, kicker, customByLine,
            position, mask, null,
        )
    }

    /**
     * Writes all 25 properties under the same keys fromJson reads, in options order. A null
     * ArticleData is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Property names map back to their JSON keys here, for example id to documentId, title to
        // headline and lastUpdated to updatedTime. A key change must be made both here and in
        // options.
        writer.name("documentId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subHeadline")
        stringAdapter.toJson(writer, value_.subHeadline)
        writer.name("teaser")
        stringAdapter.toJson(writer, value_.teaser)
        writer.name("images")
        listOfImageAdapter.toJson(writer, value_.images)
        writer.name("section")
        sectionAdapter.toJson(writer, value_.section)
        writer.name("readingTime")
        longAdapter.toJson(writer, value_.readingTime)
        writer.name("updatedTime")
        longAdapter.toJson(writer, value_.lastUpdated)
        writer.name("publicationTime")
        longAdapter.toJson(writer, value_.publishedTime)
        writer.name("url")
        stringAdapter.toJson(writer, value_.articleUrl)
        writer.name("external")
        nullableExternalAdapter.toJson(writer, value_.external)
        writer.name("externalUrl")
        stringAdapter.toJson(writer, value_.externalUrl)
        writer.name("paid")
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("authors")
        listOfAuthorAdapter.toJson(writer, value_.authors)
        writer.name("videos")
        listOfVideoAdapter.toJson(writer, value_.videos)
        writer.name("tags")
        listOfTagsAdapter.toJson(writer, value_.tags)
        writer.name("previewItem")
        previewItemAdapter.toJson(writer, value_.previewItem)
        writer.name("keywords")
        listOfKeywordAdapter.toJson(writer, value_.keywords)
        writer.name("bulletPoints")
        listOfBulletPointsAdapter.toJson(writer, value_.bulletPoints)
        writer.name("display")
        cardDisplayAdapter.toJson(writer, value_.display)
        writer.name("mediaType")
        stringAdapter.toJson(writer, value_.mediaType)
        writer.name("paidMode")
        paidModeAdapter.toJson(writer, value_.paidMode)
        writer.name("kicker")
        stringAdapter.toJson(writer, value_.kicker)
        writer.name("custom_byline")
        stringAdapter.toJson(writer, value_.customByLine)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name that mentions ArticleData when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ArticleData)"
}
