/*
 * Converts OAuthExtendSessionRequest to and from JSON with Moshi's streaming reader and writer.
 * toJson writes every property under a fixed key. fromJson matches keys by index against a
 * prebuilt options table and records in a bit mask which keys appeared. It then uses that mask to
 * choose between the primary constructor and Kotlin's defaults constructor. The refreshToken
 * property travels under the JSON key mySPHRefreshToken, and the only shared mutable state is a
 * lazily cached reflective constructor.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class OAuthExtendSessionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<OAuthExtendSessionRequest>() {
    /**
     * The order of keys here fixes the index that selectName returns, and each index picks a
     * branch and a mask bit in fromJson, so inserting or reordering a key shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appName",
        "appVersion",
        "checkSwg",
        "deviceCode",
        "deviceId",
        "deviceName",
        "googleAuthCode",
        "mySPHRefreshToken",
        "osName",
        "osVersion",
        "serviceCode"
    )
    /**
     * One adapter serves all ten String properties, including the one read under
     * mySPHRefreshToken.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appName")
    /**
     * Primitive boolean adapter: a JSON null for checkSwg comes back as null here, and fromJson
     * turns that into an error rather than false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "checkSwg")

    @Volatile
    private var constructorRef: Constructor<OAuthExtendSessionRequest>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OAuthExtendSessionRequest" + ")"
    }

    /**
     * Null is rejected because this adapter is not null-safe; otherwise all eleven keys are
     * written in fixed order and none is ever omitted.
     */
    override fun toJson(writer: JsonWriter, value_: OAuthExtendSessionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("checkSwg")
        booleanAdapter.toJson(writer, value_.checkSwg)
        writer.name("deviceCode")
        stringAdapter.toJson(writer, value_.deviceCode)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("googleAuthCode")
        stringAdapter.toJson(writer, value_.googleAuthCode)
        writer.name("mySPHRefreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("osName")
        stringAdapter.toJson(writer, value_.osName)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("serviceCode")
        stringAdapter.toJson(writer, value_.serviceCode)
        writer.endObject()
    }

    /**
     * Unknown keys are skipped, an explicit JSON null throws, and a repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): OAuthExtendSessionRequest {
        var appName: String? = null
        var appVersion: String? = null
        // Placeholder only: when the key is absent, bit 4 stays set and the defaults constructor
        // substitutes checkSwg's declared default instead of this false.
        var checkSwg = false
        var deviceCode: String? = null
        var deviceId: String? = null
        var deviceName: String? = null
        var googleAuthCode: String? = null
        var refreshToken: String? = null
        var osName: String? = null
        var osVersion: String? = null
        var serviceCode: String? = null
        // -1 has every bit set, and bit i still set at the end means key i never appeared; for
        // example, if only appName is missing, bits 1 through 10 are cleared and mask ends as
        // -2047, that is -2048 plus bit 0.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching options entry, or -1 for a key not in
            // the table.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw unexpectedNull("appName", "appName", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    appVersion = stringAdapter.fromJson(reader)
                    if (appVersion == null) {
                        throw unexpectedNull("appVersion", "appVersion", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    checkSwg = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "checkSwg",
                        "checkSwg",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    deviceCode = stringAdapter.fromJson(reader)
                    if (deviceCode == null) {
                        throw unexpectedNull("deviceCode", "deviceCode", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw unexpectedNull("deviceId", "deviceId", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    deviceName = stringAdapter.fromJson(reader)
                    if (deviceName == null) {
                        throw unexpectedNull("deviceName", "deviceName", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    googleAuthCode = stringAdapter.fromJson(reader)
                    if (googleAuthCode == null) {
                        throw unexpectedNull("googleAuthCode", "googleAuthCode", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        // The error names both the property and the JSON key, because the two
                        // differ for the refresh token.
                        throw unexpectedNull("refreshToken", "mySPHRefreshToken", reader)
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    osName = stringAdapter.fromJson(reader)
                    if (osName == null) {
                        throw unexpectedNull("osName", "osName", reader)
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw unexpectedNull("osVersion", "osVersion", reader)
                    }
                    mask = mask and 512.inv()
                }
                10 -> {
                    serviceCode = stringAdapter.fromJson(reader)
                    if (serviceCode == null) {
                        throw unexpectedNull("serviceCode", "serviceCode", reader)
                    }
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // All eleven fields present: call the primary constructor; otherwise use the defaults constructor
        return if (mask == -2048) {
            // These non-null assertions hold because a cleared bit means that branch ran and
            // passed its null check.
            OAuthExtendSessionRequest(
                appName!!,
                appVersion!!,
                checkSwg,
                deviceCode!!,
                deviceId!!,
                deviceName!!,
                googleAuthCode!!,
                refreshToken!!,
                osName!!,
                osVersion!!,
                serviceCode!!
            )
        } else {
            // The defaults constructor takes the eleven values, then the mask of which ones to
            // default, then a marker parameter; the parameter types must match exactly or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<OAuthExtendSessionRequest> =
                this.constructorRef ?: (OAuthExtendSessionRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it })
            // Missing Strings arrive as null and a missing checkSwg as false; for each bit set in
            // mask, the constructor ignores that slot and computes the default instead, and the
            // trailing null fills the marker.
            localConstructor.newInstance(
                appName,
                appVersion,
                checkSwg,
                deviceCode,
                deviceId,
                deviceName,
                googleAuthCode,
                refreshToken,
                osName,
                osVersion,
                serviceCode,
                mask,
                null
            )
        }
    }
}
