/*
 * Turns JSON objects into PushResponse values and back with Moshi. Reading matches each key
 * against a fixed list, parses its value with the adapter for that field's type and clears one bit
 * per key found. Once the object ends, it calls the plain constructor if all six keys were
 * present. Otherwise it calls the constructor that fills defaults, passing the bits still set.
 * Writing always emits all six keys, in the same order as the list.
 */
package sg.com.selsadex.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PushResponse>() {
    /**
     * Key order sets the indexes selectName returns, which the when branches and the mask bits
     * rely on: "code" is 0 and bit 0x1, "token" is 5 and bit 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data", "type",
        "topic", "token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val nullableTopicsAdapter: JsonAdapter<Topics?> = moshi.adapter(Topics::class.java, emptySet(),
        "data")

    private val nullablePushApiActionTypeAdapter: JsonAdapter<PushApiActionType?> =
        moshi.adapter(PushApiActionType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "topic")

    /**
     * The default-filling constructor is found by reflection once and cached here; two threads may
     * both look it up before the cache is set, and that is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<PushResponse>? = null

    override fun fromJson(reader: JsonReader): PushResponse {
        var status: Int? = 0
        var message: String? = null
        var data: Topics? = null
        var type: PushApiActionType? = null
        var topic: String? = null
        var token: String? = null
        // Every bit starts set, and a set bit means the field was absent and takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for code, topic or token raises an error, because those
                    // properties can't be null; message, data and type accept null.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "code", reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    data = nullableTopicsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    type = nullablePushApiActionTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)
                    mask0 = mask0 and 0x0000010.inv()
                }
                5 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                    mask0 = mask0 and 0x0000020.inv()
                }
            }
        }
        reader.endObject()
        // Cleared low six bits means all keys were seen. For example, with only "code" and "data"
        // present the mask is -1 with bits 0x1 and 0x4 cleared, so message, type, topic and token
        // fall back to "", null, "" and "".
        if (mask0 == 0xFFFFFFC0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PushResponse(
                status!!,
                message,
                data,
                type,
                topic!!,
                token!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PushResponse> = this.constructorRef
                ?: PushResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Topics::class.java, PushApiActionType::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing arguments are the mask and a null marker. A key sent as JSON null has
            // its bit cleared, so null is kept and the default is not used.
            return localConstructor.newInstance(
                status,
                message,
                data,
                type,
                topic,
                token,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws; writing a null response needs this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PushResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.status)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("data")
        nullableTopicsAdapter.toJson(writer, value.data)

        writer.name("type")
        nullablePushApiActionTypeAdapter.toJson(writer, value.type)

        writer.name("topic")
        stringAdapter.toJson(writer, value.topic)

        writer.name("token")
        stringAdapter.toJson(writer, value.token)

        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PushResponse").append(')')
    }
}
