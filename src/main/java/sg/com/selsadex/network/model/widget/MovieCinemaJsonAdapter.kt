/*
 * Converts MovieCinema to and from JSON with the keys cinema, cinemaCode and sessions, the second
 * mapped onto the id property. fromJson reads the keys in any order, skips unknown ones and clears
 * one mask bit per key seen. With all three present it calls the plain constructor; otherwise the
 * reflective defaults constructor fills in the missing properties. One String adapter serves both
 * string fields, and toJson writes the three keys in a fixed order.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MovieCinemaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MovieCinema>() {

    /**
     * Indexes 0 to 2 here match the when branches and mask bits 0 to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cinema",
        "cinemaCode",
        "sessions"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "cinema"
    )
    private val listOfMovieSessionAdapter: JsonAdapter<List<MovieSession>> =
        moshi.adapter<List<MovieSession>>(
            Types.newParameterizedType(
                List::class.java,
                MovieSession::class.java
            ),
            emptySet(),
            "sessions"
        )

    /**
     * Defaults constructor cached after the first reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MovieCinema>? = null

    override fun fromJson(reader: JsonReader): MovieCinema {
        var cinema: String? = null
        var id: String? = null
        var sessions: List<MovieSession>? = null

        // Bit i is cleared when property i was present in the JSON
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cinema = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cinema", "cinema", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // Errors name both the Kotlin property id and the JSON key cinemaCode.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "cinemaCode", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                // sessions must not be JSON null; only an absent key yields the empty default.
                2 -> {
                    sessions = listOfMovieSessionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessions", "sessions", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // All three keys clear bits 0 to 2, leaving 0xfffffff8.
        return if (mask0 == 0xfffffff8.toInt()) {
            MovieCinema(
                cinema!!,
                id!!,
                sessions!!
            )
        } else {
            // Any set bit marks a parameter to default; with sessions absent the mask is
            // 0xfffffffb, so sessions becomes an empty list while cinema and id keep the parsed
            // values.
            val localConstructor: Constructor<MovieCinema> =
                this.constructorRef ?: MovieCinema::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                cinema,
                id,
                sessions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MovieCinema?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cinema")
        stringAdapter.toJson(writer, value_.cinema)
        writer.name("cinemaCode")
        stringAdapter.toJson(writer, value_.id)
        writer.name("sessions")
        listOfMovieSessionAdapter.toJson(writer, value_.sessions)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MovieCinema").append(')')
    }
}
