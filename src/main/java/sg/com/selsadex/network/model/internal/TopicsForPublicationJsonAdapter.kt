/*
 * Converts TopicsForPublication to and from a JSON object with a single "topics" key, and hands
 * the list itself to a Moshi adapter for List<UserTopicDetail>. fromJson scans the object's names,
 * keeps the list when "topics" appears, and skips every other name with its value. It then builds
 * the result through the plain constructor, or through a cached synthetic constructor that applies
 * the Kotlin default when the key was missing. toJson writes only that one key back.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TopicsForPublicationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopicsForPublication>() {
    /**
     * selectName returns index 0 for "topics" and -1 for any name not in this table.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "topics",
        )

    private val listOfUserTopicDetailAdapter: JsonAdapter<List<UserTopicDetail>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UserTopicDetail::class.java,
            ),
            emptySet(),
            "topicsForPublication",
        )

    // Cached synthetic constructor used when default values have to be applied
    @Volatile
    private var constructorRef: Constructor<TopicsForPublication>? = null

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("TopicsForPublication").append(')') }

    override fun fromJson(reader: JsonReader): TopicsForPublication {
        var topicsForPublication: List<UserTopicDetail>? = null
        // Every bit set means every defaulted parameter takes its default; bit 0 stands for
        // topicsForPublication, so -2 records that it was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null under "topics" throws instead of falling back to the
                    // empty-list default.
                    topicsForPublication =
                        listOfUserTopicDetailAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "topicsForPublication",
                                "topics",
                                reader,
                            )
                    // The value is present, so its default is not applied
                    mask0 = -2
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -2 means the key was seen; a missing key leaves -1 and takes the reflective path.
        if (mask0 == -2) {
            return TopicsForPublication(
                topicsForPublication = topicsForPublication as List<UserTopicDetail>,
            )
        } else {
            // Resolved by reflection the first time a default is needed, then reused from
            // constructorRef; two threads racing here both resolve it and the last store stays.
            val localConstructor: Constructor<TopicsForPublication> =
                this.constructorRef
                    ?: TopicsForPublication::class.java
                        .getDeclaredConstructor(
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // The list is still null here, and mask -1 makes the constructor substitute
            // emptyList() for it.
            return localConstructor.newInstance(
                topicsForPublication,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: TopicsForPublication?,
    ) {
        // Null is refused here; callers that need null handling wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topics")
        listOfUserTopicDetailAdapter.toJson(
            writer,
            value.topicsForPublication,
        )
        writer.endObject()
    }
}
