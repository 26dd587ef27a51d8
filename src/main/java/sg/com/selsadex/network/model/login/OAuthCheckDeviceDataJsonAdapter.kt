/*
 * Reads and writes OAuthCheckDeviceData, a JSON object of four string keys, with Moshi. fromJson
 * reads the keys in one pass through a single shared String adapter, rejects explicit nulls, and
 * clears one mask bit per key seen. With every key seen it calls the normal constructor. With any
 * key missing it calls the Kotlin defaults constructor through reflection, cached in
 * constructorRef, so each missing field becomes the empty string declared on the data class.
 * toJson always writes all four keys.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OAuthCheckDeviceDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OAuthCheckDeviceData>() {
    /**
     * Index order 0 to 3 must stay in step with the when cases and the mask bits they clear.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "connectedOn",
            "deviceId",
            "deviceName",
            "sessionId",
        )

    /**
     * One adapter serves all four fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "connectedOn",
        )

    /**
     * Filled on the first read that misses a key and reused after that; a race between threads
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OAuthCheckDeviceData>? = null

    override fun fromJson(reader: JsonReader): OAuthCheckDeviceData {
        reader.beginObject()

        var connectedOn: String? = null
        var deviceId: String? = null
        var deviceName: String? = null
        var sessionId: String? = null

        // Bits 0 to 3 stand for connectedOn, deviceId, deviceName and sessionId; a bit still set
        // after the loop means that key never appeared.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws rather than falling back to the empty default, which only
                    // an absent key gets.
                    connectedOn =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "connectedOn",
                                "connectedOn",
                                reader,
                            )

                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    deviceId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "deviceId",
                                "deviceId",
                                reader,
                            )

                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    deviceName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "deviceName",
                                "deviceName",
                                reader,
                            )

                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    sessionId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sessionId",
                                "sessionId",
                                reader,
                            )

                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }

        reader.endObject()
        // 0xFFFFFFF0 has the low four bits cleared. Example: reading only deviceId and sessionId
        // leaves 0xFFFFFFF5, so bits 0 and 2 are set, and connectedOn and deviceName come out as
        // empty strings.
        return if (mask == 0xFFFFFFF0.toInt()) {
            OAuthCheckDeviceData(
                connectedOn = connectedOn as String,
                deviceId = deviceId as String,
                deviceName = deviceName as String,
                sessionId = sessionId as String,
            )
        } else {
            val localConstructor: Constructor<OAuthCheckDeviceData> =
                this.constructorRef ?:
                    OAuthCheckDeviceData::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

            // Null locals for missing keys are passed through unchanged; the set mask bits make
            // the constructor replace them with defaults, and the final null fills the marker
            // parameter.
            localConstructor.newInstance(
                connectedOn,
                deviceId,
                deviceName,
                sessionId,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OAuthCheckDeviceData?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("connectedOn")
        stringAdapter.toJson(writer, value_.connectedOn)

        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)

        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)

        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("OAuthCheckDeviceData").append(')')
        }
}
