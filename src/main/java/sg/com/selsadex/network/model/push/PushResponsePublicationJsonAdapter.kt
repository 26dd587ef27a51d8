/*
 * Converts PushResponsePublication to and from JSON with Moshi, mapping seven JSON keys onto its
 * properties, with "code" feeding status and "topics" feeding topicsForPublication. Reading hands
 * each value to a per-type adapter built once from the Moshi instance and records which keys
 * appeared in a bit mask. It then calls either the plain constructor or, when something was
 * missing, a defaults constructor that is found by reflection and cached in constructorRef.
 * Writing emits all seven keys in a fixed order through the same adapters.
 */
package sg.com.selsadex.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushResponsePublicationJsonAdapter(moshi: Moshi) :
    JsonAdapter<PushResponsePublication>() {
    /**
     * selectName returns a name's index in this list, so the when branches in fromJson must keep
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "message", "topics", "data", "type", "topic", "token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, setOf<Annotation?>(), "status"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            setOf<Annotation?>(), "message"
        )
    private val listOfTopicDetailAdapter: JsonAdapter<List<TopicDetail>> =
        moshi.adapter<List<TopicDetail>>(
            Types.newParameterizedType(List::class.java, TopicDetail::class.java),
            setOf<Annotation?>(), "topicsForPublication"
        )
    private val nullableTopicsForPublicationAdapter: JsonAdapter<TopicsForPublication?> =
        moshi.adapter<TopicsForPublication?>(
            TopicsForPublication::class.java,
            setOf<Annotation?>(), "data"
        )
    private val nullablePushApiActionTypeAdapter: JsonAdapter<PushApiActionType?> =
        moshi.adapter<PushApiActionType?>(
            PushApiActionType::class.java,
            setOf<Annotation?>(), "type"
        )
    /**
     * One String adapter is shared by topic and token, and fromJson checks that neither is null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            setOf<Annotation?>(), "topic"
        )

    /**
     * The defaults constructor is looked up on first need and cached. If two threads race, both
     * look it up and store equivalent constructors, so nothing breaks.
     */
    @Volatile
    private var constructorRef: Constructor<PushResponsePublication>? =
        null

    override fun fromJson(reader: JsonReader): PushResponsePublication {
        // status starts at 0 rather than null, so when "code" is absent a non-null Int still
        // reaches the defaults constructor, which ignores it because bit 1 stays set.
        var status: Int? = 0
        var message: String? = null
        var topicsForPublication: List<TopicDetail>? = null
        var data: TopicsForPublication? = null
        var type: PushApiActionType? = null
        var topic: String? = null
        var token: String? = null
        // Each property read clears its bit; -128 means every property was present.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options, and their values, are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = this.intAdapter.fromJson(reader)
                    // An explicit JSON null for a required property throws an exception naming
                    // both the property and its JSON key. Only an absent key falls back to a
                    // default.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "code", reader)
                    }

                    mask = mask and 1.inv()
                }
                1 -> {
                    // message, data and type are nullable, so a JSON null is kept and still clears
                    // the bit as present.
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    topicsForPublication = this.listOfTopicDetailAdapter.fromJson(reader)
                    if (topicsForPublication == null) {
                        throw Util.unexpectedNull(
                            "topicsForPublication",
                            "topics",
                            reader
                        )
                    }

                    mask = mask and 4.inv()
                }
                3 -> {
                    data = this.nullableTopicsForPublicationAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    type = this.nullablePushApiActionTypeAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    topic = this.stringAdapter.fromJson(reader)
                    if (topic == null) {
                        throw Util.unexpectedNull("topic", "topic", reader)
                    }

                    mask = mask and 32.inv()
                }
                6 -> {
                    token = this.stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }

                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all seven low bits of -1 gives -128. The casts hold here because every required
        // value passed its null check.
        if (mask == -128) {
            return PushResponsePublication(
                status as Int,
                message,
                topicsForPublication as List<TopicDetail>,
                data,
                type,
                topic as String,
                token as String
            )
        } else {
            // For example, a body without "message" leaves bit 2 set, so mask is -126 and this
            // branch runs. The defaults constructor then uses the class's declared default for
            // each parameter whose bit is still set and ignores the value passed in that slot.
            var constructor = this.constructorRef

            if (constructor == null) {
                // The Kotlin defaults constructor takes the seven parameters, then the Int mask
                // and a marker. MutableList::class.java is java.util.List, which matches the List
                // parameter.
                constructor = PushResponsePublication::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, MutableList::class.java,
                    TopicsForPublication::class.java, PushApiActionType::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }

            // The final null fills the marker parameter.
            return constructor.newInstance(
                status, message, topicsForPublication,
                data, type, topic, token, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PushResponsePublication?) {
        // Nullable values must go through a nullSafe wrapper; a bare null is refused here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable properties are passed on even when null, so the writer's null-serialization
        // setting decides whether those keys appear.
        writer.beginObject()
        writer.name("code")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("topics")
        this.listOfTopicDetailAdapter.toJson(writer, value_.topicsForPublication)
        writer.name("data")
        this.nullableTopicsForPublicationAdapter.toJson(writer, value_.data)
        writer.name("type")
        this.nullablePushApiActionTypeAdapter.toJson(writer, value_.type)
        writer.name("topic")
        this.stringAdapter.toJson(writer, value_.topic)
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 45 is exactly the length of
        // "GeneratedJsonAdapter(PushResponsePublication)".
        return buildString(45) {
            this.append("GeneratedJsonAdapter")
                .append('(').append("PushResponsePublication").append(')')
        }
    }
}
