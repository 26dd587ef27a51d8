/*
 * Converts ArticleDetail objects to and from JSON with Moshi, mapping forty JSON keys onto the
 * class's properties. fromJson reads each key into a local variable and records which constructor
 * arguments were seen in two bitmasks. If every argument was present it calls the primary
 * constructor directly. Otherwise it calls the default-arguments constructor, found by reflection
 * and cached, so that absent properties take their declared defaults. The externalUrl key is not a
 * constructor argument and is assigned after construction only when it appeared. toJson writes
 * every key in a fixed order through the same per-type delegate adapters.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved from the supplied Moshi instance once, when this adapter is
 * created, and are reused for every read and write.
 */
class ArticleDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDetail>() {

    /**
     * The order of these names is the contract with fromJson: selectName returns the index of the
     * matched name, so index 0 is "authors" and 39 is "externalUrl". Inserting or reordering a
     * name shifts every branch of the when and the mask bit that branch clears.
     */
    private val options = JsonReader.Options.of(
        "authors", "attachments", "body", "publication", "contentPreview", "documentId", "headline", "images", "keywords",
        "bulletPoints", "kicker", "mediaType", "paid", "isFullContent", "showRegWall", "podcasts", "publicationTime",
        "readingTime", "section", "sponsored", "sponsors", "subHeadline", "teaser", "updatedTime", "url", "videos",
        "sentiment", "display", "customByline", "credits", "packages", "printFlag", "bottomProfile",
        "audioUrl", "giftStatus", "external", "translation", "paidMode", "article_categories", "externalUrl"
    )

    /**
     * The third argument is only the field name Moshi uses in error messages; it does not change
     * which JSON key is read.
     */
    private val nullableListOfAuthorAdapter = moshi.adapter<List<Author>?>(
        Types.newParameterizedType(List::class.java, Author::class.java), emptySet(), "authors"
    )
    private val nullableListOfArticleAttachmentAdapter = moshi.adapter<List<ArticleAttachment>?>(
        Types.newParameterizedType(List::class.java, ArticleAttachment::class.java), emptySet(), "attachments"
    )
    /**
     * One String adapter serves every nullable string key, not only body; the "body" label only
     * shows up in errors.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "body"
    )
    private val nullableListOfArticleImageAdapter = moshi.adapter<List<ArticleImage>?>(
        Types.newParameterizedType(List::class.java, ArticleImage::class.java), emptySet(), "images"
    )
    private val nullableListOfKeywordAdapter = moshi.adapter<List<Keyword>?>(
        Types.newParameterizedType(List::class.java, Keyword::class.java), emptySet(), "keywords"
    )
    private val nullableListOfBulletPointsAdapter = moshi.adapter<List<BulletPoints>?>(
        Types.newParameterizedType(List::class.java, BulletPoints::class.java), emptySet(), "bulletPoints"
    )
    /**
     * Shared by all boolean keys. The elvis checks in fromJson turn any null it yields into an
     * error naming both the property and the JSON key.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "isPaid"
    )
    private val nullableListOfArticlePodcastAdapter = moshi.adapter<List<ArticlePodcast>?>(
        Types.newParameterizedType(List::class.java, ArticlePodcast::class.java), emptySet(), "podcasts"
    )
    /**
     * longAdapter reads both publicationTime and updatedTime, while intAdapter below is used only
     * for readingTime.
     */
    private val longAdapter = moshi.adapter<Long>(
        Long::class.java, emptySet(), "publishedTime"
    )
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, emptySet(), "readingTime"
    )
    private val nullableSectionAdapter = moshi.adapter<Section?>(
        Section::class.java, emptySet(), "section"
    )
    private val nullableListOfArticleSponsorAdapter = moshi.adapter<List<ArticleSponsor>?>(
        Types.newParameterizedType(List::class.java, ArticleSponsor::class.java), emptySet(), "sponsors"
    )
    private val nullableListOfArticleVideoAdapter = moshi.adapter<List<ArticleVideo>?>(
        Types.newParameterizedType(List::class.java, ArticleVideo::class.java), emptySet(), "videos"
    )
    private val nullableSentimentAdapter = moshi.adapter<Sentiment?>(
        Sentiment::class.java, emptySet(), "sentiment"
    )
    private val nullableDisplayAdapter = moshi.adapter<Display?>(
        Display::class.java, emptySet(), "display"
    )
    private val nullableListOfCreditAdapter = moshi.adapter<List<Credit>?>(
        Types.newParameterizedType(List::class.java, Credit::class.java), emptySet(), "credits"
    )
    private val nullableListOfPackageAdapter = moshi.adapter<List<Package>?>(
        Types.newParameterizedType(List::class.java, Package::class.java), emptySet(), "packages"
    )
    private val nullableExternalAdapter = moshi.adapter<External?>(
        External::class.java, emptySet(), "external"
    )
    private val nullableTranslationAdapter = moshi.adapter<Translation?>(
        Translation::class.java, emptySet(), "translation"
    )

    @Volatile
    private var constructorRef: Constructor<ArticleDetail>? = null

    /**
     * A duplicated key overwrites the earlier value and clears a bit that is already clear, so the
     * last occurrence wins. An empty object leaves every bit set, so every property takes its
     * default.
     */
    override fun fromJson(reader: JsonReader): ArticleDetail {
        // Bits still set in the masks mark properties that keep their default values
        var _mask0 = -1
        // The second mask covers the seven constructor arguments after the first thirty-two,
        // bottomProfile through articleCategories, in bits 0 to 6.
        var _mask1 = -1
        // externalUrl is tracked by a plain flag because it is passed to neither constructor.
        var _flag0 = false
        // beginObject throws if the next token is not an object, so a JSON null or array here
        // fails instead of producing an ArticleDetail.
        reader.beginObject()
        var authors: List<Author>? = null
        var attachments: List<ArticleAttachment>? = null
        var body: String? = null
        var publication: String? = null
        var contentPreview: String? = null
        var documentId: String? = null
        var headline: String? = null
        var images: List<ArticleImage>? = null
        var keywords: List<Keyword>? = null
        var bulletPoints: List<BulletPoints>? = null
        var kicker: String? = null
        var mediaType: String? = null
        // Primitive locals start at false or 0 only as placeholders. When their key is absent the
        // mask bit stays set, and the constructor substitutes its own default for this value.
        var paid = false
        var isFullContent = false
        var showRegWall = false
        var podcasts: List<ArticlePodcast>? = null
        var publishedTime = 0L
        var readingTime = 0
        var section: Section? = null
        var isSponsored = false
        var sponsors: List<ArticleSponsor>? = null
        var subHeadline: String? = null
        var teaser: String? = null
        var updatedTime = 0L
        var url: String? = null
        var videos: List<ArticleVideo>? = null
        var sentiment: Sentiment? = null
        var display: Display? = null
        var customByline: String? = null
        var credits: List<Credit>? = null
        var packages: List<Package>? = null
        var printFlag = false
        var bottomProfile: String? = null
        var audioUrl: String? = null
        var giftStatus = false
        var external: External? = null
        var translation: Translation? = null
        var paidMode: String? = null
        var articleCategories: String? = null
        var externalUrl: String? = null

        while (reader.hasNext()) {
            // A result of -1 means the name is not in options. Both the name and its value are
            // skipped, so the reader stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Each branch clears one bit by ANDing with its complement: -2 is ~1 for bit 0 and
                // -3 is ~2 for bit 1. For example, "headline" at index 6 ANDs with -65, which is
                // ~64.
                0 -> { authors = nullableListOfAuthorAdapter.fromJson(reader); _mask0 = _mask0 and -2 }
                1 -> { attachments = nullableListOfArticleAttachmentAdapter.fromJson(reader); _mask0 = _mask0 and -3 }
                2 -> { body = nullableStringAdapter.fromJson(reader); _mask0 = _mask0 and -5 }
                3 -> { publication = nullableStringAdapter.fromJson(reader); _mask0 = _mask0 and -9 }
                4 -> { contentPreview = nullableStringAdapter.fromJson(reader); _mask0 = _mask0 and -17 }
                5 -> { documentId = nullableStringAdapter.fromJson(reader); _mask0 = _mask0 and -33 }
                6 -> { headline = nullableStringAdapter.fromJson(reader); _mask0 = _mask0 and -65 }
                7 -> { images = nullableListOfArticleImageAdapter.fromJson(reader); _mask0 = _mask0 and -129 }
                8 -> { keywords = nullableListOfKeywordAdapter.fromJson(reader); _mask0 = _mask0 and -257 }
                9 -> { bulletPoints = nullableListOfBulletPointsAdapter.fromJson(reader); _mask0 = _mask0 and -513 }
                10 -> { kicker = nullableStringAdapter.fromJson(reader); _mask0 = _mask0 and -1025 }
                11 -> { mediaType = nullableStringAdapter.fromJson(reader); _mask0 = _mask0 and -2049 }
                // A JSON null for a non-nullable primitive raises an error naming the property
                // (isPaid) and the JSON key (paid) rather than storing a value.
                12 -> { paid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid", "paid", reader); _mask0 = _mask0 and -4097 }
                13 -> { isFullContent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFullContent", "isFullContent", reader); _mask0 = _mask0 and -8193 }
                14 -> { showRegWall = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showRegWall", "showRegWall", reader); _mask0 = _mask0 and -16385 }
                15 -> { podcasts = nullableListOfArticlePodcastAdapter.fromJson(reader); _mask0 = _mask0 and -32769 }
                // The JSON key publicationTime feeds the property publishedTime.
                16 -> { publishedTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedTime", "publicationTime", reader); _mask0 = _mask0 and -65537 }
                17 -> { readingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readingTime", "readingTime", reader); _mask0 = _mask0 and -131073 }
                18 -> { section = nullableSectionAdapter.fromJson(reader); _mask0 = _mask0 and -262145 }
                19 -> { isSponsored = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSponsored", "sponsored", reader); _mask0 = _mask0 and -524289 }
                20 -> { sponsors = nullableListOfArticleSponsorAdapter.fromJson(reader); _mask0 = _mask0 and -1048577 }
                21 -> { subHeadline = nullableStringAdapter.fromJson(reader); _mask0 = _mask0 and -2097153 }
                22 -> { teaser = nullableStringAdapter.fromJson(reader); _mask0 = _mask0 and -4194305 }
                23 -> { updatedTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedTime", "updatedTime", reader); _mask0 = _mask0 and -8388609 }
                24 -> { url = nullableStringAdapter.fromJson(reader); _mask0 = _mask0 and -16777217 }
                25 -> { videos = nullableListOfArticleVideoAdapter.fromJson(reader); _mask0 = _mask0 and -33554433 }
                26 -> { sentiment = nullableSentimentAdapter.fromJson(reader); _mask0 = _mask0 and -67108865 }
                27 -> { display = nullableDisplayAdapter.fromJson(reader); _mask0 = _mask0 and -134217729 }
                28 -> { customByline = nullableStringAdapter.fromJson(reader); _mask0 = _mask0 and -268435457 }
                29 -> { credits = nullableListOfCreditAdapter.fromJson(reader); _mask0 = _mask0 and -536870913 }
                30 -> { packages = nullableListOfPackageAdapter.fromJson(reader); _mask0 = _mask0 and -1073741825 }
                // 0x7fffffff clears bit 31, the sign bit and the last bit of the first mask. If
                // all 32 keys from 0 to 31 appear, _mask0 becomes 0.
                31 -> { printFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("printFlag", "printFlag", reader); _mask0 = _mask0 and 0x7fffffff }
                // Index 32 starts over at bit 0 of the second mask, so index n in this range
                // clears bit n - 32.
                32 -> { bottomProfile = nullableStringAdapter.fromJson(reader); _mask1 = _mask1 and -2 }
                33 -> { audioUrl = nullableStringAdapter.fromJson(reader); _mask1 = _mask1 and -3 }
                34 -> { giftStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftStatus", "giftStatus", reader); _mask1 = _mask1 and -5 }
                35 -> { external = nullableExternalAdapter.fromJson(reader); _mask1 = _mask1 and -9 }
                36 -> { translation = nullableTranslationAdapter.fromJson(reader); _mask1 = _mask1 and -17 }
                37 -> { paidMode = nullableStringAdapter.fromJson(reader); _mask1 = _mask1 and -33 }
                38 -> { articleCategories = nullableStringAdapter.fromJson(reader); _mask1 = _mask1 and -65 }
                // This sets the flag rather than clearing a mask bit. A JSON null still sets the
                // flag, so the property is then assigned null.
                39 -> { externalUrl = nullableStringAdapter.fromJson(reader); _flag0 = true }
            }
        }
        reader.endObject()

        // -128 is -1 with bits 0 to 6 cleared, which is the value _mask1 reaches when all seven of
        // its keys appear; the higher bits of _mask1 never change. With _mask0 also at 0, every
        // constructor argument came from JSON, so the primary constructor is called without
        // reflection.
        return if (_mask0 == 0 && _mask1 == -128) {
            ArticleDetail(
                authors, attachments, body, publication, contentPreview, documentId, headline, images,
                keywords, bulletPoints, kicker, mediaType, paid, isFullContent, showRegWall, podcasts,
                publishedTime, readingTime, section, isSponsored, sponsors, subHeadline, teaser,
                updatedTime, url, videos, sentiment, display, customByline, credits, packages,
                printFlag, bottomProfile, audioUrl, giftStatus, external, translation, paidMode,
                articleCategories
            )
        } else {
            // The lookup lists the 39 property types, then two Int mask parameters, then the
            // marker type, matching the default-arguments constructor. This list must change
            // whenever ArticleDetail's constructor changes, or getDeclaredConstructor will throw.
            val constructor = constructorRef
                ?: ArticleDetail::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    List::class.java, List::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, List::class.java, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Section::class.java, Boolean::class.javaPrimitiveType,
                    List::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, String::class.java, List::class.java,
                    Sentiment::class.java, Display::class.java, String::class.java,
                    List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    External::class.java, Translation::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The masks tell the constructor which arguments to replace with their defaults, and
            // the trailing null fills the marker parameter. For example, an object holding only
            // "headline" leaves _mask0 as ~64 and _mask1 as -1, so every property except headline
            // takes its default.
            constructor.newInstance(
                authors, attachments, body, publication, contentPreview, documentId, headline, images,
                keywords, bulletPoints, kicker, mediaType, paid, isFullContent, showRegWall, podcasts,
                publishedTime, readingTime, section, isSponsored, sponsors, subHeadline, teaser,
                updatedTime, url, videos, sentiment, display, customByline, credits, packages,
                printFlag, bottomProfile, audioUrl, giftStatus, external, translation, paidMode,
                articleCategories, _mask0, _mask1, null
            )
        }.also {
            // This runs after either constructor, so externalUrl keeps the value the class gives
            // it unless the key appeared. It relies on externalUrl being a mutable property.
            if (_flag0) it.externalUrl = externalUrl
        }
    }

    /**
     * Keys are written in the same order as options, using the JSON names rather than the property
     * names where the two differ.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleDetail?) {
        // A null root is rejected here; wrapping this adapter with nullSafe() makes it write null
        // instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, including those still equal to their defaults. Moshi emits
        // null values only when the writer's serializeNulls is enabled and otherwise drops the
        // name along with the null.
        writer.beginObject()
        writer.name("authors"); nullableListOfAuthorAdapter.toJson(writer, value_.authors)
        writer.name("attachments"); nullableListOfArticleAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("body"); nullableStringAdapter.toJson(writer, value_.body)
        writer.name("publication"); nullableStringAdapter.toJson(writer, value_.publication)
        writer.name("contentPreview"); nullableStringAdapter.toJson(writer, value_.contentPreview)
        writer.name("documentId"); nullableStringAdapter.toJson(writer, value_.documentId)
        writer.name("headline"); nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("images"); nullableListOfArticleImageAdapter.toJson(writer, value_.images)
        writer.name("keywords"); nullableListOfKeywordAdapter.toJson(writer, value_.keywords)
        writer.name("bulletPoints"); nullableListOfBulletPointsAdapter.toJson(writer, value_.bulletPoints)
        writer.name("kicker"); nullableStringAdapter.toJson(writer, value_.kicker)
        writer.name("mediaType"); nullableStringAdapter.toJson(writer, value_.mediaType)
        // The property isPaid is written under the key "paid", matching index 12 on the read side.
        writer.name("paid"); booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("isFullContent"); booleanAdapter.toJson(writer, value_.isFullContent)
        writer.name("showRegWall"); booleanAdapter.toJson(writer, value_.showRegWall)
        writer.name("podcasts"); nullableListOfArticlePodcastAdapter.toJson(writer, value_.podcasts)
        // The property publishedTime is written under the key "publicationTime", so a round trip
        // reads it back through index 16.
        writer.name("publicationTime"); longAdapter.toJson(writer, value_.publishedTime)
        writer.name("readingTime"); intAdapter.toJson(writer, value_.readingTime)
        writer.name("section"); nullableSectionAdapter.toJson(writer, value_.section)
        writer.name("sponsored"); booleanAdapter.toJson(writer, value_.isSponsored)
        writer.name("sponsors"); nullableListOfArticleSponsorAdapter.toJson(writer, value_.sponsors)
        writer.name("subHeadline"); nullableStringAdapter.toJson(writer, value_.subHeadline)
        writer.name("teaser"); nullableStringAdapter.toJson(writer, value_.teaser)
        writer.name("updatedTime"); longAdapter.toJson(writer, value_.updatedTime)
        writer.name("url"); nullableStringAdapter.toJson(writer, value_.url)
        writer.name("videos"); nullableListOfArticleVideoAdapter.toJson(writer, value_.videos)
        writer.name("sentiment"); nullableSentimentAdapter.toJson(writer, value_.sentiment)
        writer.name("display"); nullableDisplayAdapter.toJson(writer, value_.display)
        writer.name("customByline"); nullableStringAdapter.toJson(writer, value_.customByline)
        writer.name("credits"); nullableListOfCreditAdapter.toJson(writer, value_.credits)
        writer.name("packages"); nullableListOfPackageAdapter.toJson(writer, value_.packages)
        writer.name("printFlag"); booleanAdapter.toJson(writer, value_.printFlag)
        writer.name("bottomProfile"); nullableStringAdapter.toJson(writer, value_.bottomProfile)
        writer.name("audioUrl"); nullableStringAdapter.toJson(writer, value_.audioUrl)
        writer.name("giftStatus"); booleanAdapter.toJson(writer, value_.giftStatus)
        writer.name("external"); nullableExternalAdapter.toJson(writer, value_.external)
        writer.name("translation"); nullableTranslationAdapter.toJson(writer, value_.translation)
        writer.name("paidMode"); nullableStringAdapter.toJson(writer, value_.paidMode)
        // article_categories is the only snake_case key and maps to the property
        // articleCategories.
        writer.name("article_categories"); nullableStringAdapter.toJson(writer, value_.articleCategories)
        // externalUrl is written like any other key, so reading the output back restores it
        // through the flag path in fromJson.
        writer.name("externalUrl"); nullableStringAdapter.toJson(writer, value_.externalUrl)
        writer.endObject()
    }

    /**
     * The capacity 35 is exactly the length of the three appended pieces, 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ArticleDetail").append(')')
    }
}
