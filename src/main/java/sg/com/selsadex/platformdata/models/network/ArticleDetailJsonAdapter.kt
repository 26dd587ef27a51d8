/*
 * Converts between JSON objects and ArticleDetail values using Moshi's streaming JsonReader and
 * JsonWriter. fromJson matches each key against one fixed name table and hands the value to a
 * per-type delegate adapter that is resolved from Moshi once, at construction. It records which of
 * the 40 properties it saw in two Int bitmasks. When every property was present it calls the
 * ArticleDetail constructor directly; otherwise it looks up, caches and calls by reflection a
 * constructor that takes those masks, so absent properties get their declared defaults. toJson
 * writes all 40 properties in the name table's order, and the delegates and the cached constructor
 * are the only state kept between calls.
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

/**
 * The Moshi instance is used only while the fields initialise, to resolve one delegate per
 * property type; afterwards every read and write reuses those delegates, so Moshi must already be
 * able to supply adapters for every nested model type, or moshi.adapter throws during
 * construction.
 */
class ArticleDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleDetail>() {

    /**
     * The position of each name is the index selectName returns, and both the when branches in
     * fromJson and the mask bits depend on it: indices 0 to 31 map to mask0 bits 0 to 31, and
     * indices 32 to 39 map to mask1 bits 0 to 7. Inserting or reordering a name shifts every later
     * index, so the branches, the masks, the toJson order and the reflective parameter list must
     * change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "authors", 
        "attachments", 
        "body", 
        "contentPreview", 
        "documentId", 
        "headline", 
        "images", 
        "keywords", 
        "bulletPoints", 
        "kicker", 
        "mediaType", 
        "isPaid", 
        "isFullContent", 
        "showRegWall", 
        "podcasts", 
        "publishedTime", 
        "readingTime", 
        "section", 
        "isSponsored", 
        "sponsors", 
        "subHeadline", 
        "teaser", 
        "updatedTime", 
        "url", 
        "externalUrl", 
        "videos", 
        "sentiment", 
        "display", 
        "publication", 
        "customByline", 
        "credits", 
        "packages",
        "printFlag", 
        "bottomProfile", 
        "audioUrl", 
        "giftStatus", 
        "external", 
        "translation",
        "paidMode", 
        "articleCategories"
    )

    /**
     * The third argument is the property name Moshi puts in its error messages;
     * Types.newParameterizedType keeps the element type, so the delegate decodes Author elements
     * rather than untyped maps.
     */
    private val listOfAuthorAdapter: JsonAdapter<List<Author>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, 
            Author::class.java
        ), 
        emptySet(), 
        "authors"
    )

    private val listOfArticleAttachmentAdapter: JsonAdapter<List<ArticleAttachment>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, 
            ArticleAttachment::class.java
        ), 
        emptySet(),
        "attachments"
    )

    /**
     * One String delegate is shared by all 14 non-null String properties even though it was
     * requested under the name body; a null coming out of it is rejected by the elvis checks in
     * fromJson, not here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, 
        emptySet(), 
        "body"
    )

    private val listOfArticleImageAdapter: JsonAdapter<List<ArticleImage>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, 
            ArticleImage::class.java
        ), 
        emptySet(), 
        "images"
    )

    private val listOfKeywordAdapter: JsonAdapter<List<Keyword>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, 
            Keyword::class.java
        ), 
        emptySet(), 
        "keywords"
    )

    private val listOfBulletPointsAdapter: JsonAdapter<List<BulletPoints>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, 
            BulletPoints::class.java
        ), 
        emptySet(), 
        "bulletPoints"
    )

    /**
     * Requested with the primitive boolean class and shared by the six Boolean properties for both
     * reading and writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, 
        emptySet(),
        "isPaid"
    )

    private val listOfArticlePodcastAdapter: JsonAdapter<List<ArticlePodcast>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, 
            ArticlePodcast::class.java
        ), 
        emptySet(),
        "podcasts"
    )

    /**
     * Shared by publishedTime and updatedTime, the only Long properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, 
        emptySet(),
        "publishedTime"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, 
        emptySet(),
        "readingTime"
    )

    private val sectionAdapter: JsonAdapter<Section> = moshi.adapter(
        Section::class.java, 
        emptySet(),
        "section"
    )

    private val listOfArticleSponsorAdapter: JsonAdapter<List<ArticleSponsor>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, 
            ArticleSponsor::class.java
        ), 
        emptySet(),
        "sponsors"
    )

    private val listOfArticleVideoAdapter: JsonAdapter<List<ArticleVideo>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, 
            ArticleVideo::class.java
        ), 
        emptySet(),
        "videos"
    )

    private val sentimentAdapter: JsonAdapter<Sentiment> = moshi.adapter(
        Sentiment::class.java, 
        emptySet(),
        "sentiment"
    )

    private val displayAdapter: JsonAdapter<Display> = moshi.adapter(
        Display::class.java, 
        emptySet(),
        "display"
    )

    private val listOfCreditAdapter: JsonAdapter<List<Credit>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, 
            Credit::class.java
        ), 
        emptySet(),
        "credits"
    )

    private val listOfPackageAdapter: JsonAdapter<List<Package>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, 
            Package::class.java
        ), 
        emptySet(),
        "packages"
    )

    private val externalAdapter: JsonAdapter<External> = moshi.adapter(
        External::class.java,
        emptySet(),
        "external"
    )

    private val translationAdapter: JsonAdapter<Translation> = moshi.adapter(
        Translation::class.java,
        emptySet(),
        "translation"
    )

    private val paidModeAdapter: JsonAdapter<PaidMode> = moshi.adapter(
        PaidMode::class.java,
        emptySet(),
        "paidMode"
    )

    /**
     * Has the same String type as stringAdapter but is used only for articleCategories, whose
     * result is stored without a null check, so a JSON null is kept as null instead of raising an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "articleCategories"
    )

    @Volatile
    private var constructorRef: Constructor<ArticleDetail>? = null


    /**
     * Reads one JSON object. Each known key fills its own local slot and clears its bit, missing
     * keys leave both the placeholder and the bit in place, and unknown keys are skipped, so key
     * order in the payload does not affect the result.
     */
    override fun fromJson(reader: JsonReader): ArticleDetail {
        // Reference slots start as null, and the fast path's !! relies on the mask rather than on
        // a per-value check; no slot is read until the mask test after the loop has chosen which
        // constructor to call.
        var body: String? = null
        var contentPreview: String? = null
        var documentId: String? = null
        var headline: String? = null
        var keywords: List<Keyword>? = null
        var kicker: String? = null
        var mediaType: String? = null
        var publication: String? = null
        var customByline: String? = null
        var subHeadline: String? = null
        var teaser: String? = null
        var url: String? = null
        var externalUrl: String? = null
        var bottomProfile: String? = null
        var audioUrl: String? = null
        var authors: List<Author>? = null
        var attachments: List<ArticleAttachment>? = null
        var images: List<ArticleImage>? = null
        var bulletPoints: List<BulletPoints>? = null
        var podcasts: List<ArticlePodcast>? = null
        var sponsors: List<ArticleSponsor>? = null
        var videos: List<ArticleVideo>? = null
        var credits: List<Credit>? = null
        var packages: List<Package>? = null
        var sentiment: Sentiment? = null
        var display: Display? = null
        var external: External? = null
        var section: Section? = null
        var translation: Translation? = null
        var paidMode: PaidMode? = null
        // Primitive slots need a value even when their key is absent. false, 0L and 0 are
        // placeholders passed to the reflective constructor, which ignores them for any parameter
        // whose mask bit is still set.
        var isPaid: Boolean = false
        var isFullContent: Boolean = false
        var showRegWall: Boolean = false
        var isSponsored: Boolean = false
        var printFlag: Boolean = false
        var giftStatus: Boolean = false
        var publishedTime: Long = 0L
        var updatedTime: Long = 0L
        var readingTime: Int = 0

        // Each property read clears its bit; bits still set tell the synthetic constructor to use defaults.
        var mask0 = -1
        // Covers indices 32 to 39 in its low 8 bits. The upper 24 bits are never cleared, which is
        // why the completeness test compares it with 0xFFFFFF00 rather than with 0.
        var mask1 = -1
        // This is the only slot whose read accepts null. After the loop, a null here means either
        // the key was absent (bit 7 of mask1 still set) or the key was present with a JSON null
        // (bit cleared).
        var articleCategories: String? = null

        // Fails through the reader if the next token is not the start of an object, before any
        // slot is touched.
        reader.beginObject()

        // Runs until the closing brace. Because each branch writes only its own slot, keys may
        // arrive in any order.
        while (reader.hasNext()) {
            // selectName returns the index of the matching options entry, or -1 without consuming
            // the name, so 0 to 39 plus -1 cover every possible result.
            when (reader.selectName(options)) {
                // Example: reading authors clears bit 0, so mask0 goes from -1 (0xFFFFFFFF) to
                // 0xFFFFFFFE. A JSON null for any non-null property throws the JsonDataException
                // built by Util.unexpectedNull, naming the property, the JSON key and the reader
                // path. If a key repeats, the later value overwrites the slot and the bit stays
                // clear.
                0 -> authors = (listOfAuthorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authors", "authors", reader)).also { mask0 = mask0 and 0x1.inv() }
                1 -> attachments = (listOfArticleAttachmentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attachments", "attachments", reader)).also { mask0 = mask0 and 0x2.inv() }
                2 -> body = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("body", "body", reader)).also { mask0 = mask0 and 0x4.inv() }
                3 -> contentPreview = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentPreview", "contentPreview", reader)).also { mask0 = mask0 and 0x8.inv() }
                4 -> documentId = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentId", "documentId", reader)).also { mask0 = mask0 and 0x10.inv() }
                5 -> headline = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("headline", "headline", reader)).also { mask0 = mask0 and 0x20.inv() }
                6 -> images = (listOfArticleImageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("images", "images", reader)).also { mask0 = mask0 and 0x40.inv() }
                7 -> keywords = (listOfKeywordAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("keywords", "keywords", reader)).also { mask0 = mask0 and 0x80.inv() }
                8 -> bulletPoints = (listOfBulletPointsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bulletPoints", "bulletPoints", reader)).also { mask0 = mask0 and 0x100.inv() }
                9 -> kicker = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("kicker", "kicker", reader)).also { mask0 = mask0 and 0x200.inv() }
                10 -> mediaType = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediaType", "mediaType", reader)).also { mask0 = mask0 and 0x400.inv() }
                11 -> isPaid = (booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPaid", "isPaid", reader)).also { mask0 = mask0 and 0x800.inv() }
                12 -> isFullContent = (booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFullContent", "isFullContent", reader)).also { mask0 = mask0 and 0x1000.inv() }
                13 -> showRegWall = (booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showRegWall", "showRegWall", reader)).also { mask0 = mask0 and 0x2000.inv() }
                14 -> podcasts = (listOfArticlePodcastAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("podcasts", "podcasts", reader)).also { mask0 = mask0 and 0x4000.inv() }
                15 -> publishedTime = (longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publishedTime", "publishedTime", reader)).also { mask0 = mask0 and 0x8000.inv() }
                16 -> readingTime = (intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readingTime", "readingTime", reader)).also { mask0 = mask0 and 0x10000.inv() }
                17 -> section = (sectionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("section", "section", reader)).also { mask0 = mask0 and 0x20000.inv() }
                18 -> isSponsored = (booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSponsored", "isSponsored", reader)).also { mask0 = mask0 and 0x40000.inv() }
                19 -> sponsors = (listOfArticleSponsorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sponsors", "sponsors", reader)).also { mask0 = mask0 and 0x80000.inv() }
                20 -> subHeadline = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subHeadline", "subHeadline", reader)).also { mask0 = mask0 and 0x100000.inv() }
                21 -> teaser = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teaser", "teaser", reader)).also { mask0 = mask0 and 0x200000.inv() }
                22 -> updatedTime = (longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updatedTime", "updatedTime", reader)).also { mask0 = mask0 and 0x400000.inv() }
                23 -> url = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)).also { mask0 = mask0 and 0x800000.inv() }
                24 -> externalUrl = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("externalUrl", "externalUrl", reader)).also { mask0 = mask0 and 0x1000000.inv() }
                25 -> videos = (listOfArticleVideoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videos", "videos", reader)).also { mask0 = mask0 and 0x2000000.inv() }
                26 -> sentiment = (sentimentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sentiment", "sentiment", reader)).also { mask0 = mask0 and 0x4000000.inv() }
                27 -> display = (displayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("display", "display", reader)).also { mask0 = mask0 and 0x8000000.inv() }
                28 -> publication = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publication", "publication", reader)).also { mask0 = mask0 and 0x10000000.inv() }
                29 -> customByline = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customByline", "customByline", reader)).also { mask0 = mask0 and 0x20000000.inv() }
                30 -> credits = (listOfCreditAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("credits", "credits", reader)).also { mask0 = mask0 and 0x40000000.inv() }
                // 0x80000000 is too large for an Int literal, so it is a Long literal narrowed by
                // toInt() to the sign bit, Int.MIN_VALUE. Inverting that gives 0x7FFFFFFF, which
                // clears bit 31, the last bit of mask0.
                31 -> packages = (listOfPackageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("packages", "packages", reader)).also { mask0 = mask0 and 0x80000000.toInt().inv() }
                // From index 32 onward the bits move to mask1 and restart at bit 0 with printFlag.
                32 -> printFlag = (booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("printFlag", "printFlag", reader)).also { mask1 = mask1 and 0x1.inv() }
                33 -> bottomProfile = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bottomProfile", "bottomProfile", reader)).also { mask1 = mask1 and 0x2.inv() }
                34 -> audioUrl = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("audioUrl", "audioUrl", reader)).also { mask1 = mask1 and 0x4.inv() }
                35 -> giftStatus = (booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("giftStatus", "giftStatus", reader)).also { mask1 = mask1 and 0x8.inv() }
                // The error message names the property external_ while the JSON key is external;
                // both strings appear in the exception text.
                36 -> external = (externalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("external_", "external", reader)).also { mask1 = mask1 and 0x10.inv() }
                37 -> translation = (translationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("translation", "translation", reader)).also { mask1 = mask1 and 0x20.inv() }
                38 -> paidMode = (paidModeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paidMode", "paidMode", reader)).also { mask1 = mask1 and 0x40.inv() }
                // The bit is cleared even when the value is null, so an explicit JSON null
                // replaces the class default for articleCategories instead of leaving it to the
                // constructor.
                39 -> articleCategories = nullableStringAdapter.fromJson(reader).also { mask1 = mask1 and 0x80.inv() }
                -1 -> {
                    // skipName must come first because selectName left the unmatched name unread;
                    // skipValue then discards the whole value, including any nested arrays or
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, so the reader is positioned after this object for any
        // enclosing adapter.
        reader.endObject()

        // True only when all 32 bits of mask0 and the low 8 bits of mask1 are clear, that is, when
        // all 40 keys appeared. Example: a payload missing only kicker (index 9) ends with mask0 =
        // 0x200, so it takes the reflective branch.
        if (mask0 == 0 && mask1 == 0xFFFFFF00.toInt()) {
            // Every non-null slot was assigned by its branch, so each !! here holds;
            // articleCategories passes through as read and may be null.
            return ArticleDetail(
                authors = authors!!,
                attachments = attachments!!,
                body = body!!,
                contentPreview = contentPreview!!,
                documentId = documentId!!,
                headline = headline!!,
                images = images!!,
                keywords = keywords!!,
                bulletPoints = bulletPoints!!,
                kicker = kicker!!,
                mediaType = mediaType!!,
                isPaid = isPaid,
                isFullContent = isFullContent,
                showRegWall = showRegWall,
                podcasts = podcasts!!,
                publishedTime = publishedTime,
                readingTime = readingTime,
                section = section!!,
                isSponsored = isSponsored,
                sponsors = sponsors!!,
                subHeadline = subHeadline!!,
                teaser = teaser!!,
                updatedTime = updatedTime,
                url = url!!,
                externalUrl = externalUrl!!,
                videos = videos!!,
                sentiment = sentiment!!,
                display = display!!,
                publication = publication!!,
                customByline = customByline!!,
                credits = credits!!,
                packages = packages!!,
                printFlag = printFlag,
                bottomProfile = bottomProfile!!,
                audioUrl = audioUrl!!,
                giftStatus = giftStatus,
                external = external!!,
                translation = translation!!,
                paidMode = paidMode!!,
                articleCategories = articleCategories,
            )
        } else {
            // The parameter types must list the 40 ArticleDetail constructor parameters in
            // declaration order, then one Int mask per 32 parameters (two here), then the marker
            // class. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException. The
            // lookup runs only on the first incomplete payload, and later ones reuse the result
            // stored in constructorRef.
            val constructor = constructorRef ?: ArticleDetail::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Section::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Sentiment::class.java,
                Display::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                External::class.java,
                Translation::class.java,
                PaidMode::class.java,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the same order as the types above, with the primitive placeholders
            // boxed for the call. For each bit still set, the constructor substitutes the
            // ArticleDetail default, and the trailing null fills the marker slot. An exception
            // thrown inside the constructor arrives wrapped in InvocationTargetException, as with
            // any reflective newInstance.
            return constructor.newInstance(
                authors,
                attachments,
                body,
                contentPreview,
                documentId,
                headline,
                images,
                keywords,
                bulletPoints,
                kicker,
                mediaType,
                isPaid,
                isFullContent,
                showRegWall,
                podcasts,
                publishedTime,
                readingTime,
                section,
                isSponsored,
                sponsors,
                subHeadline,
                teaser,
                updatedTime,
                url,
                externalUrl,
                videos,
                sentiment,
                display,
                publication,
                customByline,
                credits,
                packages,
                printFlag,
                bottomProfile,
                audioUrl,
                giftStatus,
                external,
                translation,
                paidMode,
                articleCategories,
                mask0,
                mask1,
                null
            )

        }
    }

    /**
     * Writes every property, defaults included, so the output keys follow the order and spelling
     * of the options table and read back through fromJson with the matching bits cleared.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ArticleDetail?
    ) {
        // The parameter is nullable because JsonAdapter's signature allows null, but this adapter
        // writes only objects; a null argument stops the call before any token reaches the writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name is written immediately before its value, so the order of these pairs is the
        // key order of the output.
        writer.beginObject()
        writer.name("authors")
        listOfAuthorAdapter.toJson(writer, value_.authors)
        writer.name("attachments")
        listOfArticleAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("contentPreview")
        stringAdapter.toJson(writer, value_.contentPreview)
        writer.name("documentId")
        stringAdapter.toJson(writer, value_.documentId)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("images")
        listOfArticleImageAdapter.toJson(writer, value_.images)
        writer.name("keywords")
        listOfKeywordAdapter.toJson(writer, value_.keywords)
        writer.name("bulletPoints")
        listOfBulletPointsAdapter.toJson(writer, value_.bulletPoints)
        writer.name("kicker")
        stringAdapter.toJson(writer, value_.kicker)
        writer.name("mediaType")
        stringAdapter.toJson(writer, value_.mediaType)
        writer.name("isPaid")
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("isFullContent")
        booleanAdapter.toJson(writer, value_.isFullContent)
        writer.name("showRegWall")
        booleanAdapter.toJson(writer, value_.showRegWall)
        writer.name("podcasts")
        listOfArticlePodcastAdapter.toJson(writer, value_.podcasts)
        writer.name("publishedTime")
        // Both times are written as plain JSON numbers through the shared long delegate, the same
        // form fromJson reads back.
        longAdapter.toJson(writer, value_.publishedTime)
        writer.name("readingTime")
        intAdapter.toJson(writer, value_.readingTime)
        writer.name("section")
        sectionAdapter.toJson(writer, value_.section)
        writer.name("isSponsored")
        booleanAdapter.toJson(writer, value_.isSponsored)
        writer.name("sponsors")
        listOfArticleSponsorAdapter.toJson(writer, value_.sponsors)
        writer.name("subHeadline")
        stringAdapter.toJson(writer, value_.subHeadline)
        writer.name("teaser")
        stringAdapter.toJson(writer, value_.teaser)
        writer.name("updatedTime")
        longAdapter.toJson(writer, value_.updatedTime)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("externalUrl")
        stringAdapter.toJson(writer, value_.externalUrl)
        writer.name("videos")
        listOfArticleVideoAdapter.toJson(writer, value_.videos)
        writer.name("sentiment")
        sentimentAdapter.toJson(writer, value_.sentiment)
        writer.name("display")
        displayAdapter.toJson(writer, value_.display)
        writer.name("publication")
        stringAdapter.toJson(writer, value_.publication)
        writer.name("customByline")
        stringAdapter.toJson(writer, value_.customByline)
        writer.name("credits")
        listOfCreditAdapter.toJson(writer, value_.credits)
        writer.name("packages")
        listOfPackageAdapter.toJson(writer, value_.packages)
        writer.name("printFlag")
        booleanAdapter.toJson(writer, value_.printFlag)
        writer.name("bottomProfile")
        stringAdapter.toJson(writer, value_.bottomProfile)
        writer.name("audioUrl")
        stringAdapter.toJson(writer, value_.audioUrl)
        writer.name("giftStatus")
        booleanAdapter.toJson(writer, value_.giftStatus)
        writer.name("external")
        externalAdapter.toJson(writer, value_.external)
        writer.name("translation")
        translationAdapter.toJson(writer, value_.translation)
        writer.name("paidMode")
        paidModeAdapter.toJson(writer, value_.paidMode)
        writer.name("articleCategories")
        // articleCategories may be null here. Whether the key is then written with a JSON null or
        // dropped depends on the writer's serializeNulls setting; when it is dropped, reading this
        // output back leaves bit 7 of mask1 set and takes the reflective path.
        nullableStringAdapter.toJson(writer, value_.articleCategories)
        writer.endObject()
    }

    /**
     * The capacity of 35 equals the length of the fixed label, so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(ArticleDetail)") }

}
