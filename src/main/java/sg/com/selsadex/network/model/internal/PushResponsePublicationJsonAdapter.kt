/*
 * Converts PushResponsePublication to and from a JSON object with keys "code", "message", "topics"
 * and "data". fromJson reads each known key through its delegate adapter, skips others and clears
 * that key's bit in mask0. Once the object closes, a mask with all four bits cleared takes the
 * direct constructor; otherwise the cached reflective defaults constructor fills the missing
 * properties. toJson writes the same four keys in that order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushResponsePublicationJsonAdapter(moshi: Moshi) : JsonAdapter<PushResponsePublication>() {
    /**
     * selectName returns the index into this list, matched to bits 0x1, 0x2, 0x4 and 0x8 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "topics", "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")
    /**
     * The parameterized List<TopicDetail> type makes each array element decode through the
     * TopicDetail adapter.
     */
    private val nullableListOfTopicDetailAdapter: JsonAdapter<List<TopicDetail>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TopicDetail::class.java),
        emptySet(), "topicsForPublication")
    private val nullableTopicsForPublicationAdapter: JsonAdapter<TopicsForPublication?> =
        moshi.adapter(TopicsForPublication::class.java, emptySet(), "data")
    /**
     * Filled on the first reflective call and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<PushResponsePublication>? = null

    override fun fromJson(reader: JsonReader): PushResponsePublication {
        var code: Int? = 0
        var message: String? = null
        var topicsForPublication: List<TopicDetail>? = null
        var data: TopicsForPublication? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = this.intAdapter.fromJson(reader)
                    if (code == null) {
                        // A JSON null under "code" is rejected because status is a non-null Int.
                        throw Util.unexpectedNull("status", "code", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so message becomes null instead
                    // of its default empty string.
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    topicsForPublication = this.nullableListOfTopicDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    data = this.nullableTopicsForPublicationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":1} leaves mask0 at 0xfffffffe, so the reflective path gives message "",
        // topicsForPublication an empty list and data a new TopicsForPublication.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PushResponsePublication(
                status = code!!,
                message = message,
                topicsForPublication = topicsForPublication,
                data = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("RedundantVisibilityModifier")
            val localConstructor: Constructor<PushResponsePublication> = this.constructorRef ?:
                    PushResponsePublication::class.java.getDeclaredConstructor(Integer.TYPE,
                    String::class.java, List::class.java, TopicsForPublication::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor signature above: the four properties, then mask0,
            // whose set bits select defaults, then null for the marker parameter.
            return localConstructor.newInstance(
                code,
                message,
                topicsForPublication,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PushResponsePublication?) {
        // Null input throws instead of writing JSON null; wrapping with nullSafe() is needed for
        // that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("topics")
        this.nullableListOfTopicDetailAdapter.toJson(writer, value_.topicsForPublication)
        writer.name("data")
        this.nullableTopicsForPublicationAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 45 is the length of "GeneratedJsonAdapter(PushResponsePublication)".
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("PushResponsePublication").append(')')
    }
}
