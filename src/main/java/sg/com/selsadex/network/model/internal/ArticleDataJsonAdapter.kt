/*
 * Converts `ArticleData` to and from JSON with Moshi, mapping wire keys such as "documentId",
 * "headline" and "url" onto the properties id, title and articleUrl. Reading makes one pass over
 * the object, sends each key by its index in `options` to a per-type delegate adapter, and clears
 * one bit of `mask` for each of the 24 constructor parameters it sees. After the pass, a full mask
 * selects the primary constructor; otherwise a reflective constructor that fills in declared
 * defaults is used and cached in `constructorRef`. `externalUrl` is not a constructor parameter,
 * so it is assigned onto the built object last. Writing emits every property under its wire key in
 * the same order as `options`.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import sg.com.selsadex.platformdata.models.network.Tags

/**
 * Resolves every delegate adapter once from the given `Moshi` when constructed, so `fromJson` and
 * `toJson` only reuse fields and never look adapters up per call.
 */
class ArticleDataJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleData>() {
    /**
     * Holds the default-filling constructor, found by reflection on the first parse that lacks
     * some key; volatile so a value written by one thread is seen by others, and concurrent first
     * calls may each look it up, with the later write replacing the earlier.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleData>? = null

    /**
     * The position of each key here is the number `selectName` returns and so the branch in
     * `fromJson`, and for indices 0 to 23 also the mask bit, e.g. "readingTime" at index 6 clears
     * bit 0x40; reordering or inserting a key shifts all of these together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "documentId", "headline", "subHeadline", "teaser", "images", "section", "readingTime",
        "updatedTime", "publicationTime", "url", "external", "paid", "authors", "videos", "tags",
        "previewItem", "keywords", "bulletPoints", "display", "mediaType", "paidMode", "kicker",
        "custom_byline", "position", "externalUrl",
    )

    /**
     * Shared by id, title, subHeadline, teaser, paidMode and kicker, all of which accept JSON
     * null; the name argument only labels the lookup and does not choose the key read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Image::class.java,
        ),
        emptySet(),
        "images",
    )

    private val nullableSectionAdapter: JsonAdapter<Section?> =
        moshi.adapter(Section::class.java, emptySet(), "section")

    /**
     * Used for readingTime, lastUpdated and publishedTime; a null result from it is turned into an
     * error at each read site rather than stored.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "readingTime")

    /**
     * Shared by url, mediaType, custom_byline, position and externalUrl, whose properties are
     * non-null, so every read through it ends in a throw on null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "articleUrl")

    private val nullableExternalAdapter: JsonAdapter<External?> =
        moshi.adapter(External::class.java, emptySet(), "external")

    /**
     * Reads "paid" into isPaid; like the long fields, a null result is rejected where it is read.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPaid")

    private val nullableListOfAuthorAdapter: JsonAdapter<List<Author>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Author::class.java,
        ),
        emptySet(),
        "authors",
    )

    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Video::class.java,
        ),
        emptySet(),
        "videos",
    )

    /**
     * Element type is the imported `Tags` rather than a type in this package; "tags" must be a
     * non-null list or parsing fails.
     */
    private val listOfTagsAdapter: JsonAdapter<List<Tags>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Tags::class.java,
        ),
        emptySet(),
        "tags",
    )

    /**
     * Non-null target type, so a JSON null for "previewItem" raises an error in `fromJson` instead
     * of leaving the property null.
     */
    private val previewItemAdapter: JsonAdapter<PreviewItem> =
        moshi.adapter(PreviewItem::class.java, emptySet(), "previewItem")

    private val listOfKeywordAdapter: JsonAdapter<List<Keyword>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Keyword::class.java,
        ),
        emptySet(),
        "keywords",
    )

    private val listOfBulletPointsAdapter: JsonAdapter<List<BulletPoints>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BulletPoints::class.java,
        ),
        emptySet(),
        "bulletPoints",
    )

    /**
     * Last non-null delegate; "display" is required to be a non-null object whenever the key is
     * present.
     */
    private val displayAdapter: JsonAdapter<Display> =
        moshi.adapter(Display::class.java, emptySet(), "display")

    /**
     * Gives a fixed label for logs and debugging; the builder's capacity of 33 only sizes the
     * buffer.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("ArticleData").append(')') }

    /**
     * Reads one JSON object into an `ArticleData`; absent keys keep their placeholder locals and
     * later get constructor defaults, unknown keys are skipped, and a repeated key overwrites the
     * earlier value because each branch assigns again.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): ArticleData {
        // Placeholders only: for any parameter whose mask bit stays set, the default-filling
        // constructor ignores the value passed and uses the declared default.
        var id: String? = null
        var title: String? = null
        var subHeadline: String? = null
        var teaser: String? = null
        var images: List<Image>? = null
        var section: Section? = null
        // Primitives cannot be null, so 0L stands in until read; whether the key was present is
        // known only from the mask, not from this value.
        var readingTime = 0L
        var lastUpdated = 0L
        var publishedTime = 0L
        var articleUrl: String? = null
        var external: External? = null
        var isPaid = false
        var authors: List<Author>? = null
        var videos: List<Video>? = null
        var tags: List<Tags>? = null
        var previewItem: PreviewItem? = null
        var keywords: List<Keyword>? = null
        var bulletPoints: List<BulletPoints>? = null
        var display: Display? = null
        var mediaType: String? = null
        var kicker: String? = null
        var externalUrl: String? = null
        var paidMode: String? = null
        var customByLine: String? = null
        var position: String? = null
        // Each cleared bit marks a constructor parameter that was present in the JSON.
        var mask = -1

        // Fails if the next token is not the start of an object, so a JSON array or scalar never
        // reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the matching index into `options`, or -1 for a key not listed
            // there, which falls through to the skipping branch.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears bit 0x1, so {"documentId": null} passes
                    // null into the constructor instead of letting a declared default apply.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    subHeadline = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    teaser = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    section = nullableSectionAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    // On null, the error reports both the property name and the JSON key, which
                    // are the same here but differ for the next two fields.
                    readingTime =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "readingTime",
                                "readingTime",
                                reader,
                            )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // JSON key "updatedTime" fills lastUpdated; the error passes "lastUpdated" and
                    // "updatedTime" so a failure can be traced from either side.
                    lastUpdated =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "lastUpdated",
                                "updatedTime",
                                reader,
                            )
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    publishedTime =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "publishedTime",
                                "publicationTime",
                                reader,
                            )
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    // articleUrl comes from key "url"; because a null is rejected before the bit
                    // is cleared, a cleared 0x200 bit always means a non-null string was stored.
                    articleUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "articleUrl",
                                "url",
                                reader,
                            )
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    external = nullableExternalAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    isPaid =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isPaid",
                                "paid",
                                reader,
                            )
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    authors = nullableListOfAuthorAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    videos = nullableListOfVideoAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    // Same guarded pattern as the other non-null fields: the assignment and the
                    // bit clear happen only if the delegate returned non-null.
                    tags =
                        listOfTagsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "tags",
                                "tags",
                                reader,
                            )
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    previewItem =
                        previewItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "previewItem",
                                "previewItem",
                                reader,
                            )
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    keywords =
                        listOfKeywordAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "keywords",
                                "keywords",
                                reader,
                            )
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    bulletPoints =
                        listOfBulletPointsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "bulletPoints",
                                "bulletPoints",
                                reader,
                            )
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    display =
                        displayAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "display",
                                "display",
                                reader,
                            )
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    mediaType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "mediaType",
                                "mediaType",
                                reader,
                            )
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    // Index 20 is "paidMode", which maps to bit 0x100000 even though `paidMode` is
                    // declared after `kicker` among the locals; what counts is the key order in
                    // `options`.
                    paidMode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100000.inv()
                }
                21 -> {
                    kicker = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200000.inv()
                }
                22 -> {
                    // JSON key is "custom_byline" in snake case while the property is
                    // customByLine; renaming either side needs this branch and the matching
                    // `toJson` line kept in step.
                    customByLine =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "customByLine",
                                "custom_byline",
                                reader,
                            )
                    mask = mask and 0x400000.inv()
                }
                23 -> {
                    position =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "position",
                                "position",
                                reader,
                            )
                    mask = mask and 0x800000.inv()
                }
                24 ->
                    externalUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "externalUrl",
                                "externalUrl",
                                reader,
                            )
                else -> {
                    // Unknown keys need both calls: `skipName` consumes the key, then `skipValue`
                    // consumes its whole value, including nested objects or arrays, so the next
                    // loop turn starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Fails if the object is not closed where expected, after the loop has consumed every
        // key/value pair.
        reader.endObject()
        // All 24 constructor parameters present: use the primary constructor, else the one filling in defaults.
        val result: ArticleData = if (mask == 0xff000000.toInt()) {
            // Only bits 0 to 23 are ever cleared, so with all 24 parameters seen the mask is
            // 0xFF000000 (-16777216); each `as` cast then relies on the throwing branches having
            // stored a non-null value before clearing that bit.
            @Suppress("UNCHECKED_CAST")
            ArticleData(
                id = id,
                title = title,
                subHeadline = subHeadline,
                teaser = teaser,
                images = images,
                section = section,
                readingTime = readingTime,
                lastUpdated = lastUpdated,
                publishedTime = publishedTime,
                articleUrl = articleUrl as String,
                external = external,
                isPaid = isPaid,
                authors = authors,
                videos = videos,
                tags = tags as List<Tags>,
                previewItem = previewItem as PreviewItem,
                keywords = keywords as List<Keyword>,
                bulletPoints = bulletPoints as List<BulletPoints>,
                display = display as Display,
                mediaType = mediaType as String,
                paidMode = paidMode,
                kicker = kicker,
                customByLine = customByLine as String,
                position = position as String,
            )
        } else {
            // The looked-up signature is the 24 parameter types followed by an Int mask and the
            // marker class, the shape of the synthetic constructor Kotlin emits for defaults; the
            // result is stored in `constructorRef` so later partial parses reuse it.
            val localConstructor: Constructor<ArticleData> = this.constructorRef
                ?: ArticleData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Section::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    External::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    PreviewItem::class.java,
                    List::class.java,
                    List::class.java,
                    Display::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells that constructor which arguments to replace with defaults, e.g. JSON
            // holding only "url" gives -1 and not 0x200 = 0xFFFFFDFF, so every parameter except
            // articleUrl is defaulted; the trailing null fills the marker slot, and an exception
            // thrown inside the constructor arrives wrapped by reflection.
            localConstructor.newInstance(
                id,
                title,
                subHeadline,
                teaser,
                images,
                section,
                readingTime,
                lastUpdated,
                publishedTime,
                articleUrl,
                external,
                isPaid,
                authors,
                videos,
                tags,
                previewItem,
                keywords,
                bulletPoints,
                display,
                mediaType,
                paidMode,
                kicker,
                customByLine,
                position,
                mask,
                null,
            )
        }
        // A key-supplied externalUrl replaces whatever the object already holds; since a JSON null
        // for it throws, the local is null only when the key was absent, and then the existing
        // value stays.
        return result.apply {
            this.externalUrl = externalUrl ?: this.externalUrl
        }
    }

    /**
     * Writes every property under the same wire keys `fromJson` reads, so output parses back into
     * the same properties; it writes no mask or presence information.
     */
    @Suppress("LongMethod")
    override fun toJson(writer: JsonWriter, value_: ArticleData?) {
        // A null `ArticleData` is refused here; callers that need to write null must wrap this
        // adapter with `nullSafe()`.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("documentId")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subHeadline")
        nullableStringAdapter.toJson(writer, value_.subHeadline)
        writer.name("teaser")
        nullableStringAdapter.toJson(writer, value_.teaser)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value_.images)
        writer.name("section")
        nullableSectionAdapter.toJson(writer, value_.section)
        writer.name("readingTime")
        // The three long fields go out as plain JSON numbers under their wire keys, e.g.
        // lastUpdated under "updatedTime" and publishedTime under "publicationTime".
        longAdapter.toJson(writer, value_.readingTime)
        writer.name("updatedTime")
        longAdapter.toJson(writer, value_.lastUpdated)
        writer.name("publicationTime")
        longAdapter.toJson(writer, value_.publishedTime)
        writer.name("url")
        // articleUrl is written under "url", matching index 9 in `options`, so reading the output
        // fills articleUrl again.
        stringAdapter.toJson(writer, value_.articleUrl)
        writer.name("external")
        nullableExternalAdapter.toJson(writer, value_.external)
        writer.name("paid")
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("authors")
        nullableListOfAuthorAdapter.toJson(writer, value_.authors)
        writer.name("videos")
        nullableListOfVideoAdapter.toJson(writer, value_.videos)
        writer.name("tags")
        listOfTagsAdapter.toJson(writer, value_.tags)
        writer.name("previewItem")
        previewItemAdapter.toJson(writer, value_.previewItem)
        writer.name("keywords")
        listOfKeywordAdapter.toJson(writer, value_.keywords)
        writer.name("bulletPoints")
        listOfBulletPointsAdapter.toJson(writer, value_.bulletPoints)
        writer.name("display")
        displayAdapter.toJson(writer, value_.display)
        writer.name("mediaType")
        stringAdapter.toJson(writer, value_.mediaType)
        writer.name("paidMode")
        // Written after "mediaType" and before "kicker", matching the key order in `options`
        // rather than the declaration order of the read locals.
        nullableStringAdapter.toJson(writer, value_.paidMode)
        writer.name("kicker")
        nullableStringAdapter.toJson(writer, value_.kicker)
        writer.name("custom_byline")
        // Uses the snake-case key "custom_byline" so the output matches what `fromJson` expects.
        stringAdapter.toJson(writer, value_.customByLine)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("externalUrl")
        // externalUrl is written like any other property, even though on reading it is applied
        // only after the object is constructed.
        stringAdapter.toJson(writer, value_.externalUrl)
        writer.endObject()
    }
}
