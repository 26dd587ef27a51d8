/*
 * Converts ExtendWithPurgeRequest to and from JSON with Moshi. Reading matches keys against a
 * fixed options table and fills local variables. It tracks which string fields were present in a
 * bitmask, then builds the object either with the plain constructor or, when any string is absent,
 * with Kotlin's default-arguments constructor, which it looks up by reflection and caches. Writing
 * always emits all eight keys in a fixed order.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExtendWithPurgeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExtendWithPurgeRequest>() {
    /**
     * Each name's position in this list is the index that selectName returns, so the case numbers
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appName",
            "appVersion",
            "deviceCode",
            "deviceName",
            "osName",
            "osVersion",
            "MySPHRefreshToken",
            "sessions",
        )

    /**
     * This one adapter reads and writes all seven string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appName")

    private val listOfPurgeSessionAdapter: JsonAdapter<List<PurgeSession>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PurgeSession::class.java),
            emptySet(),
            "sessions",
        )

    /**
     * Holds the reflected default-arguments constructor once it has been found. Concurrent first
     * calls may each look it up; whichever result is stored last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ExtendWithPurgeRequest>? = null

    override fun fromJson(reader: JsonReader): ExtendWithPurgeRequest {
        var appName: String? = null
        var appVersion: String? = null
        var deviceCode: String? = null
        var deviceName: String? = null
        var osName: String? = null
        var osVersion: String? = null
        var refreshToken: String? = null
        var sessions: List<PurgeSession>? = null
        // Starts with all bits set. Each string field clears bit 0 to 6 in declaration order when
        // read, and a set bit later tells the constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws instead of falling back to the empty default. A
                    // repeated key overwrites the earlier value.
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName", "appName", reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    deviceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceCode", "deviceCode", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName", "deviceName", reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    osName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osName", "osName", reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "MySPHRefreshToken", reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                // Sessions clears no mask bit because it has no default and must be present.
                7 -> {
                    sessions = listOfPurgeSessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessions", "sessions", reader)
                }
            }
        }
        reader.endObject()
        // All seven strings were read only if bits 0 to 6 are clear, leaving exactly 0xffffff80.
        // For example, JSON holding only appName and sessions leaves mask 0xfffffffe, so the else
        // branch runs and the six other strings become empty.
        if (mask == 0xffffff80.toInt()) {
            return ExtendWithPurgeRequest(
                appName!!,
                appVersion!!,
                deviceCode!!,
                deviceName!!,
                osName!!,
                osVersion!!,
                refreshToken!!,
                sessions ?: throw Util.missingProperty("sessions", "sessions", reader),
            )
        } else {
            // The parameter list must match the eight properties, followed by the int mask and the
            // marker type, or the lookup fails.
            val localConstructor: Constructor<ExtendWithPurgeRequest> =
                this.constructorRef ?: ExtendWithPurgeRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Null entries for absent strings are placeholders that the constructor replaces with
            // defaults according to mask, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                appName,
                appVersion,
                deviceCode,
                deviceName,
                osName,
                osVersion,
                refreshToken,
                sessions ?: throw Util.missingProperty("sessions", "sessions", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExtendWithPurgeRequest?,
    ) {
        // A null value is rejected here, so writing nullable values needs nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        stringAdapter.toJson(writer, value.appName)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("deviceCode")
        stringAdapter.toJson(writer, value.deviceCode)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value.deviceName)
        writer.name("osName")
        stringAdapter.toJson(writer, value.osName)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("MySPHRefreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("sessions")
        listOfPurgeSessionAdapter.toJson(writer, value.sessions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExtendWithPurgeRequest)"
}
