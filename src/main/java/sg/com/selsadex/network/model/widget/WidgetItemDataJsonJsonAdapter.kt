/*
 * Converts between a JSON object and WidgetItemDataJson, where all 23 properties are nullable and
 * any of them may be absent. fromJson matches each key against a fixed name table, decodes the
 * value with the adapter for that property's type, and clears one bit in a mask for each key it
 * sees. If every key was seen, it calls the primary constructor directly. Otherwise it calls the
 * Kotlin default-argument constructor, found once by reflection and then cached, so that absent
 * properties take their declared defaults. toJson writes every property back under the same names
 * and in the same order.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WidgetItemDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetItemDataJson>() {
    /**
     * The position of each name is the index that selectName returns and the bit that fromJson
     * clears, so "id" is branch 0 and bit 0, and "details" is branch 22 and bit 22. Reordering or
     * inserting names means renumbering both the when branches and the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "label", "images", "rates",
        "sponsorLogo", "from", "to", "name", "range", "teaser", "timestamp", "filmCode", "title",
        "pictureLink", "rating", "description", "availableDates", "body", "readingTime",
        "authors", "shareUrl", "externalUrl", "details"
    )

    /**
     * One adapter serves every String property. The trailing name is only the label passed to
     * Moshi for this lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableWidgetItemImagesAdapter: JsonAdapter<WidgetItemImages?> =
        moshi.adapter(WidgetItemImages::class.java, emptySet(), "images")

    private val nullableListOfWidgetRateJsonAdapter: JsonAdapter<List<WidgetRateJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WidgetRateJson::class.java),
            emptySet(), "rates")

    private val nullableWidgetSponsorLogoAdapter: JsonAdapter<WidgetSponsorLogo?> =
        moshi.adapter(WidgetSponsorLogo::class.java, emptySet(), "sponsorLogo")

    /**
     * from and to share this adapter because both hold a WidgetCurrencyEntity.
     */
    private val nullableWidgetCurrencyEntityAdapter: JsonAdapter<WidgetCurrencyEntity?> =
        moshi.adapter(WidgetCurrencyEntity::class.java, emptySet(), "from")

    /**
     * javaObjectType requests the boxed Long, which can carry null. The Int adapter below uses it
     * for the same reason.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "timestamp")

    private val nullableMovieImageAdapter: JsonAdapter<MovieImage?> =
        moshi.adapter(MovieImage::class.java, emptySet(), "pictureLink")

    private val nullableListOfMovieAvailableDateAdapter: JsonAdapter<List<MovieAvailableDate>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MovieAvailableDate::class.java),
            emptySet(), "availableDates")

    @Volatile
    private var constructorRef: Constructor<WidgetItemDataJson>? = null

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "readingTime")

    private val nullableListOfWidgetArticleAuthorAdapter:
            JsonAdapter<List<WidgetArticleAuthor>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WidgetArticleAuthor::class.java), emptySet(), "authors")

    override fun fromJson(reader: JsonReader): WidgetItemDataJson {
        var id: String? = null
        var label: String? = null
        var images: WidgetItemImages? = null
        var rates: List<WidgetRateJson>? = null
        var sponsorLogo: WidgetSponsorLogo? = null
        var from: WidgetCurrencyEntity? = null
        var to: WidgetCurrencyEntity? = null
        var name: String? = null
        var range: String? = null
        var teaser: String? = null
        var timestamp: Long? = null
        var filmCode: String? = null
        var title: String? = null
        var pictureLink: MovieImage? = null
        var rating: String? = null
        var description: String? = null
        var availableDates: List<MovieAvailableDate>? = null
        var body: String? = null
        var readingTime: Int? = null
        var authors: List<WidgetArticleAuthor>? = null
        var shareUrl: String? = null
        var externalUrl: String? = null
        var details: String? = null
        // Starts with every bit set, and each key read clears bit n, where n is its index. A set
        // bit tells the default-argument constructor to use that parameter's default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name, or -1 for a key that is not in
            // options.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // ANDing with -2 clears bit 0. An explicit JSON null still clears the bit, so
                    // a null in the input replaces the property's default.
                    mask0 = mask0 and -2
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    images = nullableWidgetItemImagesAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    rates = nullableListOfWidgetRateJsonAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    sponsorLogo = nullableWidgetSponsorLogoAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    from = nullableWidgetCurrencyEntityAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    to = nullableWidgetCurrencyEntityAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    range = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    teaser = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    timestamp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    filmCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -4097
                }
                13 -> {
                    pictureLink = nullableMovieImageAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    rating = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }
                16 -> {
                    availableDates = nullableListOfMovieAvailableDateAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    readingTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }

                19 -> {
                    authors = nullableListOfWidgetArticleAuthorAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }
                20 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    externalUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    details = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                -1 -> {
                    // Unknown keys are discarded together with their whole value, so extra fields
                    // from the server do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8388608 is -1 with bits 0 through 22 cleared, so it holds only when all 23 keys were
        // present. For input holding only "id" and "title", the mask is -1 & -2 & -4097 = -4098,
        // and parsing takes the constructor path below.
        return if (mask0 == -8388608) {
            WidgetItemDataJson(id, label, images, rates, sponsorLogo, from, to, name, range, teaser,
                timestamp, filmCode, title, pictureLink, rating, description, availableDates, body,
                readingTime, authors, shareUrl, externalUrl, details)
        } else {
            // The parameter types must match the default-argument constructor exactly: the 23
            // property types in declaration order, then a primitive Int mask and the
            // DefaultConstructorMarker. List erases to its raw class, and the nullable Long and
            // Int stay boxed.
            val localConstructor: Constructor<WidgetItemDataJson> =
                this.constructorRef ?: WidgetItemDataJson::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, WidgetItemImages::class.java,
                    List::class.java, WidgetSponsorLogo::class.java, WidgetCurrencyEntity::class.java,
                    WidgetCurrencyEntity::class.java, String::class.java, String::class.java,
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    String::class.java, MovieImage::class.java, String::class.java,
                    String::class.java, List::class.java, String::class.java,
                    Int::class.javaObjectType, List::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask is passed after the 23 values and null fills the marker slot. Each
            // parameter whose bit is still set gets its default, and the value passed for it is
            // ignored.
            localConstructor.newInstance(id, label, images, rates, sponsorLogo, from, to, name,
                range, teaser, timestamp, filmCode, title, pictureLink, rating, description,
                availableDates, body, readingTime, authors, shareUrl, externalUrl, details,
                mask0, null)
        }
    }

    /**
     * Properties are written in the same order as the options table, each through the adapter used
     * to read it.
     */
    override fun toJson(writer: JsonWriter, value: WidgetItemDataJson?) {
        // A null value is rejected here rather than written. Callers that need to write null must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("images")
        nullableWidgetItemImagesAdapter.toJson(writer, value.images)
        writer.name("rates")
        nullableListOfWidgetRateJsonAdapter.toJson(writer, value.rates)
        writer.name("sponsorLogo")
        nullableWidgetSponsorLogoAdapter.toJson(writer, value.sponsorLogo)
        writer.name("from")
        nullableWidgetCurrencyEntityAdapter.toJson(writer, value.from)
        writer.name("to")
        nullableWidgetCurrencyEntityAdapter.toJson(writer, value.to)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("range")
        nullableStringAdapter.toJson(writer, value.range)
        writer.name("teaser")
        nullableStringAdapter.toJson(writer, value.teaser)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value.timestamp)
        writer.name("filmCode")
        nullableStringAdapter.toJson(writer, value.filmCode)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("pictureLink")
        nullableMovieImageAdapter.toJson(writer, value.pictureLink)
        writer.name("rating")
        nullableStringAdapter.toJson(writer, value.rating)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("availableDates")
        nullableListOfMovieAvailableDateAdapter.toJson(writer, value.availableDates)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("readingTime")
        nullableIntAdapter.toJson(writer, value.readingTime)
        writer.name("authors")
        nullableListOfWidgetArticleAuthorAdapter.toJson(writer, value.authors)
        writer.name("shareUrl")
        nullableStringAdapter.toJson(writer, value.shareUrl)
        writer.name("externalUrl")
        nullableStringAdapter.toJson(writer, value.externalUrl)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is exactly the length of "GeneratedJsonAdapter(WidgetItemDataJson)": 21 + 18
        // + 1 characters.
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("WidgetItemDataJson").append(')')
        }.toString()
    }
}
