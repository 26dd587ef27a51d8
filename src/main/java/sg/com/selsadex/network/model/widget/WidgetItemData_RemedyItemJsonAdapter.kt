/*
 * Converts WidgetItemData.RemedyItem to and from a JSON object with Moshi, using one child adapter
 * per property type. fromJson reads keys in any order, clearing one bit of mask0 per property
 * read. It then picks the direct constructor when all eight arrived, or else a reflective defaults
 * constructor that is looked up once and cached. toJson writes all eight properties in a fixed
 * order, with no null handling of its own.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetItemData_RemedyItemJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetItemData.RemedyItem>() {
    /**
     * Each name's position is the selectName result and the mask bit for that property, from id at
     * bit 0 to shareUrl at bit 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "teaser", "body", "images", "readingTime", "authors", "shareUrl")

    /**
     * Shared by id, title, teaser, body and shareUrl; the name passed to moshi.adapter does not
     * restrict its use.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

    private val widgetItemImagesAdapter: JsonAdapter<WidgetItemImages> = moshi.adapter(WidgetItemImages::class.java, setOf(), "images")

    /**
     * Requested as Kotlin Int, so a JSON null comes back as null and is rejected below rather than
     * becoming zero.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "readingTime")

    private val listOfWidgetArticleAuthorAdapter: JsonAdapter<List<WidgetArticleAuthor>> = moshi.adapter(Types.newParameterizedType(List::class.java, WidgetArticleAuthor::class.java), setOf(), "authors")

    @Volatile
    private var constructorRef: Constructor<WidgetItemData.RemedyItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WidgetItemData.RemedyItem)"

    override fun fromJson(reader: JsonReader): WidgetItemData.RemedyItem {
        var id: String? = null
        var title: String? = null
        var teaser: String? = null
        var body: String? = null
        var images: WidgetItemImages? = null
        // Starts at 0 rather than null so the value passed for a missing readingTime is a valid
        // int; bit 5 stays set, so the constructor replaces it with the declared default.
        var readingTime: Int? = 0
        var authors: List<WidgetArticleAuthor>? = null
        var shareUrl: String? = null

        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and ((1 shl 0).inv())
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and ((1 shl 1).inv())
                }
                2 -> {
                    teaser = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teaser", "teaser", reader)
                    mask0 = mask0 and ((1 shl 2).inv())
                }
                3 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                    mask0 = mask0 and ((1 shl 3).inv())
                }
                4 -> {
                    // Unlike the movie item's image, images is non-null here, so an explicit JSON
                    // null fails instead of being stored.
                    images = widgetItemImagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                    mask0 = mask0 and ((1 shl 4).inv())
                }
                5 -> {
                    readingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readingTime", "readingTime", reader)
                    mask0 = mask0 and ((1 shl 5).inv())
                }
                6 -> {
                    authors = listOfWidgetArticleAuthorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authors", "authors", reader)
                    mask0 = mask0 and ((1 shl 6).inv())
                }
                7 -> {
                    shareUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareUrl", "shareUrl", reader)
                    mask0 = mask0 and ((1 shl 7).inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffff00 means the low eight bits are all cleared, one per property. Example: an
        // object lacking only shareUrl leaves bit 7 set, giving 0xffffff80, so the reflective
        // branch runs and shareUrl takes its default.
        if (mask0 == 0xffffff00.toInt()) {
            return WidgetItemData.RemedyItem(
                id as String,
                title as String,
                teaser as String,
                body as String,
                images as WidgetItemImages,
                readingTime!!,
                authors as List<WidgetArticleAuthor>,
                shareUrl as String,
            )
        } else {
            // The parameter list mirrors the eight properties, then the Int default mask and the
            // DefaultConstructorMarker Kotlin adds for default arguments.
            val localConstructor = constructorRef ?: WidgetItemData.RemedyItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                WidgetItemImages::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Absent properties arrive as null, or 0 for readingTime; their set bits tell the
            // constructor to use defaults instead.
            val instance = localConstructor.newInstance(
                id, // nullable assigned to nullable
                title, // nullable assigned to nullable
                teaser, // nullable assigned to nullable
                body, // nullable assigned to nullable
                images, // nullable assigned to nullable
                readingTime, // nullable assigned to nullable
                authors, // nullable assigned to nullable
                shareUrl, // nullable assigned to nullable
                mask0,
                null
            )
            return instance
        }
    }

    /**
     * A null item throws instead of writing JSON null; callers needing null support use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WidgetItemData.RemedyItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("teaser")
        stringAdapter.toJson(writer, value_.teaser)

        writer.name("body")
        stringAdapter.toJson(writer, value_.body)

        writer.name("images")
        widgetItemImagesAdapter.toJson(writer, value_.images)

        writer.name("readingTime")
        // readingTime is written as a JSON number.
        intAdapter.toJson(writer, value_.readingTime)

        writer.name("authors")
        listOfWidgetArticleAuthorAdapter.toJson(writer, value_.authors)

        writer.name("shareUrl")
        stringAdapter.toJson(writer, value_.shareUrl)

        writer.endObject()
    }
}
