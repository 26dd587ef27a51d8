/*
 * Reads and writes a MovieSession as a JSON object with the string keys "hall" and "timing".
 * fromJson matches each name against a fixed option list, keeps its value and clears one bit of a
 * mask for each key it sees. Once the object ends, the mask picks either the plain constructor or
 * a reflective one that fills in defaults. toJson writes both keys in a fixed order, and the
 * reflective constructor is looked up once and then cached.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MovieSessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MovieSession>() {
    /**
     * Option indexes 0 and 1 match the when branches and the mask bit positions in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hall", "timing")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "hall")

    @Volatile
    private var constructorRef: Constructor<MovieSession>? = null

    override fun fromJson(reader: JsonReader): MovieSession {
        var hall: String? = null
        var timing: String? = null
        // -1 has every bit set, and field i clears bit i, so any bit still set after the loop
        // marks a key missing from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of falling back to a default.
                    hall = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hall",
                        "hall", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    timing = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timing",
                        "timing", reader)
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor; otherwise use the defaults constructor
        return if (mask == -4) {
            MovieSession(
                hall = hall!!,
                timing = timing!!
            )
        } else {
            // The looked-up constructor takes both strings, the mask as an int and a marker
            // argument; the Kotlin defaults constructor fills in default values for the parameters
            // whose bits are still set.
            val localConstructor = constructorRef ?:
                    MovieSession::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            localConstructor.newInstance(hall, timing, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MovieSession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hall")
        stringAdapter.toJson(writer, value_.hall)
        writer.name("timing")
        stringAdapter.toJson(writer, value_.timing)
        writer.endObject()
    }

    /**
     * Capacity 34 is the 21 characters of the prefix plus the 12 of the class name plus the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MovieSession").append(')')
    }
}
