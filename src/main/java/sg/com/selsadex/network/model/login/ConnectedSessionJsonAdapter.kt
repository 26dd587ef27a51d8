/*
 * Converts ConnectedSession to and from JSON using a single String adapter for its four fields.
 * fromJson tracks in a bit mask which keys appeared. When all four are present it calls the
 * constructor directly. Otherwise it calls the reflectively found defaults constructor, so absent
 * fields take their empty-string defaults. toJson always writes all four keys, and constructorRef
 * caches the reflective constructor between calls.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConnectedSessionJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectedSession>() {

    /**
     * This order fixes the indexes 0 to 3 that the when branches use, and the bit each branch
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("connectedOn",
        "deviceId",
        "deviceName",
        "sessionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "connectedOn")

    @Volatile
    private var constructorRef: Constructor<ConnectedSession>? = null

    override fun fromJson(reader: JsonReader): ConnectedSession {
        var connectedOn: String? = null
        var deviceId: String? = null
        var deviceName: String? = null
        var sessionId: String? = null
        // -1 sets every bit, and reading the field with index n clears bit n, so after the loop a
        // low bit still set marks a missing key. Unknown keys leave the mask untouched.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is rejected even though the property has a default; only an
                    // absent key falls back to the default.
                    connectedOn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectedOn",
                        "connectedOn", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName", "deviceName", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    mask = mask and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 is -1 with the low four bits cleared, meaning every field was read and holds
        // a non-null value.
        if (mask == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ConnectedSession(
                connectedOn as String,
                deviceId as String,
                deviceName as String,
                sessionId as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ConnectedSession::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With sessionId missing, for example, mask ends as 0xFFFFFFF8 and sessionId is passed
            // as null, so the constructor substitutes its empty-string default. The trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                connectedOn,
                deviceId,
                deviceName,
                sessionId,
                mask,
                /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConnectedSession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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

    /**
     * 38 is the exact length of the text built.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConnectedSession").append(')') }
}
