/*
 * Converts a LoginRequest to and from a JSON object of eleven string fields using Moshi. fromJson
 * matches each key against a fixed name table, reads its value with one shared string adapter and
 * clears that field's bit in a mask. After the object ends, the mask picks the plain constructor
 * when every field arrived; otherwise it picks a defaults constructor, looked up by reflection and
 * cached in a volatile field. toJson writes every field in table order and rejects a null value.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginRequest>() {
    /**
     * Each name's position here is the index selectName returns, so the order must match the when
     * branches below: appName is 0 and token is 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appName", "appVersion", "deviceCode", "deviceId", "deviceName", "osName", "osVersion", "password", "serviceCode", "username", "token")
    /**
     * One adapter serves all eleven fields; a JSON null comes back as null, which each branch
     * turns into an unexpectedNull error instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appName")
    
    /**
     * Set by the first fromJson call that finds missing fields and reused after that; volatile so
     * other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LoginRequest>? = null
    
    override fun fromJson(reader: JsonReader): LoginRequest {
        reader.beginObject()
        // Each bit stays set while its property has not been read.
        var mask: Int = -1
        var appName: String? = null
        var appVersion: String? = null
        var deviceCode: String? = null
        var deviceId: String? = null
        var deviceName: String? = null
        var osName: String? = null
        var osVersion: String? = null
        var password: String? = null
        var serviceCode: String? = null
        var username: String? = null
        var token: String? = null
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped along with its value. A repeated key
            // overwrites the earlier value, and clearing its already-clear bit changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName", "appName", reader)
                    // Bit i belongs to option index i, so appName clears bit 0 and token clears
                    // bit 10 (value 1024).
                    mask = mask and 1.inv()
                }
                1 -> {
                    appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    deviceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceCode", "deviceCode", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName", "deviceName", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    osName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osName", "osName", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    serviceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceCode", "serviceCode", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the eleven low bits of -1 leaves -2048, so this holds only when every key
        // appeared; a body without username keeps bit 9 set, giving -1536 and the reflective path.
        if (mask == -2048) {
            return LoginRequest(
                appName as String, appVersion as String, deviceCode as String, deviceId as String, deviceName as String, osName as String,
                osVersion as String, password as String, serviceCode as String, username as String, token as String
            )
        }
        // Some properties are missing: use the synthetic constructor that applies their defaults.
        var constructorRef: Constructor<LoginRequest>? = this.constructorRef
        if (constructorRef == null) {
            // Eleven String parameters, then the int mask and the marker type, matching the Kotlin
            // constructor that fills in default arguments; the lookup throws if LoginRequest has
            // none.
            constructorRef = LoginRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // Missing fields are passed as null, and their still-set mask bits make the constructor
        // use the declared defaults; the trailing null fills the marker parameter.
        return constructorRef.newInstance(appName, appVersion, deviceCode, deviceId, deviceName, osName, osVersion, password, serviceCode, username, token, mask, null)
    }
    
    /**
     * Writes all eleven keys in options-table order; a null LoginRequest throws, so null output
     * needs the adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("deviceCode")
        stringAdapter.toJson(writer, value_.deviceCode)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("osName")
        stringAdapter.toJson(writer, value_.osName)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("serviceCode")
        stringAdapter.toJson(writer, value_.serviceCode)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginRequest)"
    }
}
