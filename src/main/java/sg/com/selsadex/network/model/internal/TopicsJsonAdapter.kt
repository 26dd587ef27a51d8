/*
 * Converts Topics to and from a JSON object whose "topics" key holds a string-to-string map, and
 * hands the map to a Moshi adapter for Map<String, String>. fromJson reads that key when it
 * appears, skips unknown names and their values, and records in a bit mask whether the field was
 * supplied. A supplied map goes to the normal constructor, while a missing one sends construction
 * through a cached synthetic constructor that applies the declared default. toJson writes the
 * single key from the instance's topics field.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TopicsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Topics>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "topics",
        )

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                kotlin.collections.Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "topics",
        )

    // Cached synthetic constructor used when default values have to be applied
    @Volatile
    private var constructorRef: Constructor<Topics>? = null

    override fun toString(): String =
        buildString(28) { append("GeneratedJsonAdapter(").append("Topics").append(')') }

    override fun fromJson(reader: JsonReader): Topics {
        var topics: Map<String, String>? = null
        // Bit 0 tracks topics: -1 means use its default, -2 means a value was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "topics" raises an error rather than using the default.
                    topics =
                        mapOfStringStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("topics", "topics", reader)
                    // The value is present, so its default is not applied
                    mask0 = -2
                }

                -1 -> {
                    // Unknown keys are consumed entirely so the reader stays positioned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return Topics(
                topics = topics as Map<String, String>,
            )
        } else {
            // The constructor is looked up once and kept in constructorRef; the mask and a null
            // marker tell it which parameters take defaults.
            val localConstructor: Constructor<Topics> =
                this.constructorRef
                    ?: Topics::class.java
                        .getDeclaredConstructor(
                            kotlin.collections.Map::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Here topics is null and mask0 is -1, so the constructor fills topics from its
            // default.
            return localConstructor.newInstance(
                topics,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Topics?,
    ) {
        // Writing a null Topics throws; nullSafe() is the way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topics")
        mapOfStringStringAdapter.toJson(
            writer,
            value.topics,
        )
        writer.endObject()
    }
}
