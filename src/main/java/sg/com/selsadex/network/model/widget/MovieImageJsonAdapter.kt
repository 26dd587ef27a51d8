/*
 * Converts MovieImage to and from JSON with optional portrait and landscape strings, both handled
 * by one nullable String adapter. fromJson tracks the keys it sees in a bitmask and picks the
 * plain constructor when both appear, or the reflective defaults constructor otherwise. toJson
 * writes both keys in a fixed order.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MovieImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MovieImage>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "portrait",
        "landscape"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "portrait"
        )

    /**
     * Reflective defaults constructor, resolved on first need and reused by later fromJson calls.
     */
    @Volatile
    private var constructorRef: Constructor<MovieImage>? = null

    override fun fromJson(reader: JsonReader): MovieImage {
        var portrait: String? = null
        var landscape: String? = null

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
                    // An explicit JSON null is accepted and still clears the bit, so the property
                    // is null by value rather than by default.
                    portrait = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    landscape = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Both keys present clears bits 0 and 1, giving 0xfffffffc.
        return if (mask0 == 0xfffffffc.toInt()) {
            MovieImage(
                portrait,
                landscape
            )
        } else {
            // Since both defaults are null, this path yields the same nulls as passing null
            // directly; for example, {"portrait":"p"} gives mask -2 and landscape null.
            val localConstructor: Constructor<MovieImage> =
                this.constructorRef ?: MovieImage::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                portrait,
                landscape,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MovieImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("portrait")
        nullableStringAdapter.toJson(writer, value_.portrait)
        writer.name("landscape")
        nullableStringAdapter.toJson(writer, value_.landscape)
        writer.endObject()
    }

    /**
     * Capacity 32 matches the length of the built text.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MovieImage").append(')')
    }
}
