/*
 * Converts MovieAvailableDate to and from JSON objects with the keys date and cinemas, handing
 * each value to an adapter obtained from Moshi at construction. fromJson records which keys
 * appeared in a bitmask. When both appeared it calls the normal constructor; otherwise it calls
 * Kotlin's synthetic defaults constructor through reflection, so missing properties take their
 * declared defaults. toJson writes both keys in a fixed order.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MovieAvailableDateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MovieAvailableDate>() {

    /**
     * Key order sets the index that selectName returns, and that index is also the mask bit for
     * the property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "cinemas"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "date"
    )
    private val nullableListOfMovieCinemaAdapter: JsonAdapter<List<MovieCinema>?> =
        moshi.adapter<List<MovieCinema>?>(
            Types.newParameterizedType(
                List::class.java,
                MovieCinema::class.java
            ),
            emptySet(),
            "cinemas"
        )

    /**
     * Reflective defaults constructor, looked up on first need and reused by later fromJson calls.
     */
    @Volatile
    private var constructorRef: Constructor<MovieAvailableDate>? = null

    override fun fromJson(reader: JsonReader): MovieAvailableDate {
        var date: String? = null
        var cinemas: List<MovieCinema>? = null

        // Bit i is cleared when property i was present in the JSON
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for date throws rather than falling back to the empty default.
                0 -> {
                    date = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    cinemas = nullableListOfMovieCinemaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // With both keys present, bits 0 and 1 are cleared and the mask equals 0xfffffffc.
        return if (mask0 == 0xfffffffc.toInt()) {
            MovieAvailableDate(
                date!!,
                cinemas
            )
        } else {
            // A missing key leaves its bit set, and the synthetic constructor uses the default for
            // each set bit; for example, JSON with only date gives mask -2, so cinemas becomes
            // null.
            val localConstructor: Constructor<MovieAvailableDate> =
                this.constructorRef ?: MovieAvailableDate::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                date,
                cinemas,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MovieAvailableDate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("cinemas")
        nullableListOfMovieCinemaAdapter.toJson(writer, value_.cinemas)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length of the built text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MovieAvailableDate").append(')')
    }
}
