/*
 * Converts PushResponse to and from a JSON object with keys "code", "message" and "data", the
 * first feeding the status property. fromJson passes each known key's value to its delegate
 * adapter, skips unknown keys and clears that key's bit in mask0. After the object ends, the mask
 * picks either the direct constructor or a defaults constructor found by reflection and cached.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PushResponse>() {
    /**
     * selectName returns indexes 0, 1 and 2 in this order, and they own mask bits 0x1, 0x2 and
     * 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")
    private val nullableTopicsAdapter: JsonAdapter<Topics?> = moshi.adapter(Topics::class.java,
        emptySet(), "data")
    /**
     * Set on the first reflective call; concurrent first calls may each look it up, and either
     * result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PushResponse>? = null

    override fun fromJson(reader: JsonReader): PushResponse {
        // A placeholder: when "code" is absent its bit stays set, so the defaults constructor
        // ignores this 0.
        var code: Int? = 0
        var message: String? = null
        var data: Topics? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = this.intAdapter.fromJson(reader)
                    // A JSON null for "code" throws because status is a non-null Int, while a null
                    // message or data is accepted.
                    if (code == null) {
                        throw Util.unexpectedNull("status", "code", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    data = this.nullableTopicsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all three keys gives -1 with bits 0x1, 0x2 and 0x4 cleared, i.e. 0xfffffff8;
        // without "data", mask0 is 0xfffffffc and the reflective path runs.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PushResponse(
                status = code!!,
                message = message,
                data = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("RedundantVisibilityModifier")
            val localConstructor: Constructor<PushResponse> = this.constructorRef ?:
                    PushResponse::class.java.getDeclaredConstructor(Integer.TYPE,
                    String::class.java, Topics::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
            return localConstructor.newInstance(
                code,
                message,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PushResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys match those read, so the output can be read back by fromJson.
        writer.name("code")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        this.nullableTopicsAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(PushResponse)".
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PushResponse").append(')')
    }
}
