/*
 * Maps ExactMatch to and from a JSON object with the string keys route and url, using Moshi.
 * fromJson accepts keys in any order, skips unknown keys and rejects null values. It records which
 * properties arrived in a bitmask. If a property is missing, it builds the object through a
 * reflected defaults constructor, which is cached. toJson always writes both keys, route first.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExactMatchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExactMatch>() {
    /**
     * The order of the names sets the indexes that selectName returns: 0 for route and 1 for url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("route", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "route")

    /**
     * The constructor is looked up on first need and then reused. Volatile makes a stored value
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ExactMatch>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ExactMatch").append(')')
    }

    override fun fromJson(reader: JsonReader): ExactMatch {
        var route: String? = null
        var url: String? = null
        // Bits are cleared as properties are read; -4 means both were present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    route = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("route", "route", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // An unknown key and its value are both consumed, so the loop moves on to the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -4) {
            ExactMatch(
                route = route!!,
                url = url!!,
            )
        } else {
            // Example: if only route is present, mask0 ends at -2, and the bit left set marks url
            // as absent for the constructor. The trailing null fills the marker parameter.
            val localConstructor = this.constructorRef ?:
                ExactMatch::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                route,
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExactMatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("route")
        stringAdapter.toJson(writer, value_.route)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
