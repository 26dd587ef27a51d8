/*
 * Converts TopicsForPublication to and from JSON, mapping the single key "topics" to a list of
 * UserTopicDetail read by a Moshi list adapter. fromJson notes whether that key appeared. If it
 * did, the list goes straight to the constructor; otherwise a cached reflective defaults
 * constructor supplies the class's empty-list default. toJson writes the list back under "topics".
 */
package sg.com.selsadex.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopicsForPublicationJsonAdapter(moshi: Moshi) :
    JsonAdapter<TopicsForPublication>() {
    /**
     * Only one name is matched, so index 0 is "topics" and anything else is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topics")

    private val listOfUserTopicDetailAdapter: JsonAdapter<List<UserTopicDetail>> =
        moshi.adapter<List<UserTopicDetail>>(
            Types.newParameterizedType(List::class.java, UserTopicDetail::class.java),
            setOf<Annotation?>(), "topicsForPublication"
        )

    @Volatile
    private var constructorRef: Constructor<TopicsForPublication>? =
        null

    override fun fromJson(reader: JsonReader): TopicsForPublication {
        var topicsForPublication: List<UserTopicDetail>? = null
        // -2 means the only property was present, so no defaults are needed.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    topicsForPublication = this.listOfUserTopicDetailAdapter.fromJson(reader)
                    // An empty JSON array is accepted as an empty list, but an explicit null
                    // throws.
                    if (topicsForPublication == null) {
                        throw Util.unexpectedNull(
                            "topicsForPublication",
                            "topics",
                            reader
                        )
                    }

                    // With a single property the mask is set outright instead of cleared bit by
                    // bit; -2 is -1 with bit 1 cleared.
                    mask = -2
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return TopicsForPublication(topicsForPublication as List<UserTopicDetail>)
        } else {
            // Reached only when "topics" is absent. The mask stays -1, so the defaults constructor
            // ignores the null it receives and uses emptyList().
            var constructor: Constructor<TopicsForPublication>? = this.constructorRef

            if (constructor == null) {
                // MutableList::class.java is java.util.List, matching the List parameter, followed
                // by the mask and the marker.
                constructor = TopicsForPublication::class.java.getDeclaredConstructor(
                    MutableList::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }

            return constructor.newInstance(topicsForPublication, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TopicsForPublication?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("topics")
        this.listOfUserTopicDetailAdapter.toJson(writer, value_.topicsForPublication)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 42 is the exact length of "GeneratedJsonAdapter(TopicsForPublication)".
        return buildString(42) {
            this.append("GeneratedJsonAdapter")
                .append('(').append("TopicsForPublication").append(')')
        }
    }
}
