/*
 * Converts PurgeSession to and from JSON with deviceId and sessionId strings. fromJson tracks
 * which keys it read in a bit mask. It uses the plain constructor when both keys arrived, and
 * otherwise the cached defaults constructor. toJson always writes both keys.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PurgeSessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurgeSession>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "sessionId")


    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    @Volatile
    private var constructorRef: Constructor<PurgeSession>? = null

    /**
     * 34 is the exact length: 21 prefix characters, 12 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PurgeSession").append(')')
    }

    override fun fromJson(reader: JsonReader): PurgeSession {
        var deviceId: String? = null
        var sessionId: String? = null

        // Bit 0x1 clears when deviceId is read and 0x2 when sessionId is read, while a JSON null
        // for either key throws instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceId", "deviceId", reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionId", "sessionId", reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with both low bits cleared, so both keys were present.
        if (mask0 == -4) {
            // Non-null value for all parameters.
            return PurgeSession(
                deviceId = deviceId!!,
                sessionId = sessionId!!
            )
        }
        // For example, input with only deviceId leaves mask0 at -2 with bit 0x2 set, so this
        // constructor fills sessionId with its empty-string default. The first lookup is stored in
        // constructorRef for reuse.
        val localConstructor: Constructor<PurgeSession> =
            this.constructorRef ?: PurgeSession::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            deviceId,
            sessionId,
            mask0,
            null
        )
    }

    /**
     * Null input throws, so wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: PurgeSession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.endObject()
    }
}
