/*
 * Reads and writes Topics objects as JSON with Moshi; the single "topics" property is a
 * string-to-string map that a delegate map adapter handles. fromJson walks the object's names,
 * decodes the map when it is present, skips any other name, and records in a bitmask whether
 * "topics" arrived. After the object closes, the mask picks either the plain constructor or a
 * reflected defaults constructor, which is cached for reuse. toJson always writes the map back
 * under the "topics" name.
 */
package sg.com.selsadex.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class TopicsJsonAdapter(moshi: Moshi) : JsonAdapter<Topics>() {
    /**
     * Name table for selectName: "topics" gives index 0, and any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topics")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "topics")

    /**
     * Stays null until the first decode that lacks "topics", then holds the looked-up constructor
     * for later calls.
     */
    @Volatile
    private var constructorRef: Constructor<Topics>? = null

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Topics)") }

    override fun fromJson(reader: JsonReader): Topics {
        reader.beginObject()
        var topics: Map<String, String>? = null
        // Bit 0 starts set and is cleared only when "topics" is read, so a set bit marks the
        // property as absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "topics" throws rather than falling back to a default.
                    topics = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "topics", "topics", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only 0xfffffffe, with bit 0 cleared, means the map was read and the normal constructor
        // can take it. Otherwise the mask goes to the synthetic constructor, whose set bit leaves
        // topics at its declared default.
        if (mask0 == 0xfffffffe.toInt()) {
            return Topics(
                topics = topics as Map<String, String>
            )
        } else {
            val constructorRef = this.constructorRef ?:
            Topics::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructorRef.newInstance(topics,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Topics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("topics")
        mapOfStringStringAdapter.toJson(writer, value_.topics)
        writer.endObject()
    }
}
