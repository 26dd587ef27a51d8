/*
 * Converts WidgetItemData.MovieItem to and from a JSON object with Moshi, handing each property to
 * a child adapter taken from the Moshi instance at construction. fromJson reads keys in any order
 * into locals and records in an Int bit mask which ones arrived. It then calls the plain
 * constructor when all six arrived, or else a cached reflective defaults constructor. toJson
 * writes all six properties in a fixed order.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetItemData_MovieItemJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetItemData.MovieItem>() {
    /**
     * The index selectName returns for each name is also the bit cleared in mask0, so reordering
     * these names means renumbering the when branches and the shifts together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "image", "rating", "teaser", "availableDates")

    /**
     * One String adapter serves id, label, rating and teaser; it returns null for a JSON null,
     * which those non-null properties turn into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

    /**
     * Nullable, so an explicit JSON null for image is kept and still clears its bit.
     */
    private val nullableMovieImageAdapter: JsonAdapter<MovieImage?> = moshi.adapter(MovieImage::class.java, setOf(), "image")

    private val listOfMovieAvailableDateAdapter: JsonAdapter<List<MovieAvailableDate>> = moshi.adapter(Types.newParameterizedType(List::class.java, MovieAvailableDate::class.java), setOf(), "availableDates")

    @Volatile
    private var constructorRef: Constructor<WidgetItemData.MovieItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WidgetItemData.MovieItem)"

    override fun fromJson(reader: JsonReader): WidgetItemData.MovieItem {
        var id: String? = null
        var label: String? = null
        var image: MovieImage? = null
        var rating: String? = null
        var teaser: String? = null
        var availableDates: List<MovieAvailableDate>? = null

        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside options gives -1; a repeated key is read again and the later value
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    // Util.unexpectedNull builds a JsonDataException naming the property and the
                    // reader path.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and ((1 shl 0).inv())
                }
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                    mask0 = mask0 and ((1 shl 1).inv())
                }
                2 -> {
                    image = nullableMovieImageAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 2).inv())
                }
                3 -> {
                    rating = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
                    mask0 = mask0 and ((1 shl 3).inv())
                }
                4 -> {
                    teaser = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teaser", "teaser", reader)
                    mask0 = mask0 and ((1 shl 4).inv())
                }
                5 -> {
                    availableDates = listOfMovieAvailableDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableDates", "availableDates", reader)
                    mask0 = mask0 and ((1 shl 5).inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffc0 is -1 with its low six bits cleared, so every property was present. Example:
        // an object without image and availableDates clears bits 0, 1, 3 and 4 only, leaving
        // 0xffffffe4, and takes the else branch.
        if (mask0 == 0xffffffc0.toInt()) {
            return WidgetItemData.MovieItem(
                id as String,
                label as String,
                image,
                rating as String,
                teaser as String,
                availableDates as List<MovieAvailableDate>,
            )
        } else {
            // Kotlin's defaults constructor takes the six properties, then the Int mask naming the
            // arguments to replace with defaults, then a DefaultConstructorMarker.
            val localConstructor = constructorRef ?: WidgetItemData.MovieItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                MovieImage::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            val instance = localConstructor.newInstance(
                id,
                label,
                image, // nullable assigned to nullable
                rating,
                teaser,
                availableDates,
                mask0,
                null
            )
            return instance
        }
    }

    /**
     * Throws rather than writing JSON null; an adapter wrapped with nullSafe() handles null before
     * reaching here.
     */
    override fun toJson(writer: JsonWriter, value_: WidgetItemData.MovieItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        // Whether a null image's key appears depends on the writer's serializeNulls setting.
        writer.name("image")
        nullableMovieImageAdapter.toJson(writer, value_.image)

        writer.name("rating")
        stringAdapter.toJson(writer, value_.rating)

        writer.name("teaser")
        stringAdapter.toJson(writer, value_.teaser)

        writer.name("availableDates")
        listOfMovieAvailableDateAdapter.toJson(writer, value_.availableDates)

        writer.endObject()
    }
}
