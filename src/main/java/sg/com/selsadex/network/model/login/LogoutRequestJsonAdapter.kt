/*
 * Reads and writes LogoutRequest as a JSON object with the keys deviceId, revokeToken and
 * sessionId. fromJson walks the object once, stores each known value and clears one bit of a mask
 * per key seen. If all three keys were seen, it calls the normal constructor. Otherwise it calls
 * the Kotlin defaults constructor, found by reflection and cached in constructorRef, and every
 * parameter whose bit is still set is left to that constructor. toJson always writes all three
 * keys in the same order.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogoutRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogoutRequest>() {
    /**
     * The order here fixes the indices 0, 1 and 2 that selectName returns and that the when below
     * matches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "deviceId",
            "revokeToken",
            "sessionId",
        )

    /**
     * Shared by deviceId and sessionId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "deviceId",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "revokeToken",
        )

    /**
     * Looked up on the first read that misses a key and then reused; if two threads race, each
     * stores the same constructor, so only the lookup is repeated.
     */
    @Volatile
    private var constructorRef: Constructor<LogoutRequest>? = null

    override fun fromJson(reader: JsonReader): LogoutRequest {
        var deviceId: String? = null
        // Starts as false rather than null because the reflective call cannot unbox null into the
        // primitive boolean parameter; when the key is absent its mask bit stays set, so the
        // defaults constructor decides the value.
        var revokeToken: Boolean? = false
        var sessionId: String? = null

        // Every bit starts set, and bits 0, 1 and 2 are cleared for deviceId, revokeToken and
        // sessionId. A repeated key overwrites the earlier value and clears the same bit again.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, unlike an absent key, which only
                    // leaves the bit set.
                    deviceId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "deviceId",
                                "deviceId",
                                reader,
                            )

                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    revokeToken =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "revokeToken",
                                "revokeToken",
                                reader,
                            )

                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    sessionId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sessionId",
                                "sessionId",
                                reader,
                            )

                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }

        reader.endObject()
        // 0xFFFFFFF8 means the low three bits are all cleared. Example: with only deviceId and
        // sessionId present, the mask is 0xFFFFFFFA, so bit 1 is still set, this branch is
        // skipped, and revokeToken is left to the defaults constructor.
        return if (mask == 0xFFFFFFF8.toInt()) {
            LogoutRequest(
                deviceId = deviceId as String,
                revokeToken = revokeToken as Boolean,

                sessionId = sessionId as String,
            )
        } else {
            val localConstructor =
                this.constructorRef
                    ?: LogoutRequest::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also {
                            this.constructorRef = it
                        }

            // The trailing null fills the marker parameter of the defaults constructor's
            // signature.
            localConstructor.newInstance(
                deviceId,
                revokeToken,
                sessionId,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LogoutRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)

        writer.name("revokeToken")
        booleanAdapter.toJson(writer, value_.revokeToken)

        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("LogoutRequest").append(')')
        }
}
