/*
 * Converts VerifyPurchaseRequest to and from a JSON object of thirteen string fields, using one
 * shared Moshi string adapter for every field. Reading matches each key against a fixed options
 * table and stores the value in a local variable. It also clears that field's bit in a 32-bit
 * mask. The mask then picks between the plain constructor, used when all thirteen fields were
 * read, and a reflective defaults constructor that is looked up on first need and cached. Writing
 * emits every field in one fixed order, and both directions reject a JSON or Kotlin null.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [VerifyPurchaseRequest].
 */
class VerifyPurchaseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPurchaseRequest>() {
    /**
     * Key order here fixes the index selectName returns, and the when branches in fromJson and
     * their mask bits depend on it. Index n maps to bit 1 shl n, so "deviceId" is 0x1 and "token"
     * is 0x1000. Reordering or inserting a key means renumbering both the branches and the bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "deviceId",
            "packageName",
            "purchaseToken",
            "serviceCode",
            "subscriptionId",
            "appName",
            "appVersion",
            "deviceCode",
            "deviceName",
            "osName",
            "osVersion",
            "username",
            "token"
        )
    /**
     * This one adapter reads and writes all thirteen fields. It yields null for a JSON null, which
     * fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
    @Volatile
    private var constructorRef: Constructor<VerifyPurchaseRequest>? = null

    override fun fromJson(reader: JsonReader): VerifyPurchaseRequest {
        reader.beginObject()
        // Locals start null so an absent key can be told apart from a read one. After the loop, a
        // null here means the key never appeared.
        var deviceId: String? = null
        var packageName: String? = null
        var purchaseToken: String? = null
        var serviceCode: String? = null
        var subscriptionId: String? = null
        var appName: String? = null
        var appVersion: String? = null
        var deviceCode: String? = null
        var deviceName: String? = null
        var osName: String? = null
        var osVersion: String? = null
        var username: String? = null
        var token: String? = null
        // Each property read clears its bit; bits still set tell the constructor to use the default value.
        var mask0 = -1
        // Keys may come in any order. A repeated key overwrites the earlier value and clears a bit
        // that is already clear, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    // A JSON null for any field raises a JsonDataException naming the field and
                    // the reader path, rather than leaving the property null.
                    if (deviceId == null) throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    packageName = stringAdapter.fromJson(reader)
                    if (packageName == null) throw Util.unexpectedNull("packageName", "packageName", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    purchaseToken = stringAdapter.fromJson(reader)
                    if (purchaseToken == null) throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    serviceCode = stringAdapter.fromJson(reader)
                    if (serviceCode == null) throw Util.unexpectedNull("serviceCode", "serviceCode", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    if (subscriptionId == null) throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) throw Util.unexpectedNull("appName", "appName", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    appVersion = stringAdapter.fromJson(reader)
                    if (appVersion == null) throw Util.unexpectedNull("appVersion", "appVersion", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    deviceCode = stringAdapter.fromJson(reader)
                    if (deviceCode == null) throw Util.unexpectedNull("deviceCode", "deviceCode", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    deviceName = stringAdapter.fromJson(reader)
                    if (deviceName == null) throw Util.unexpectedNull("deviceName", "deviceName", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    osName = stringAdapter.fromJson(reader)
                    if (osName == null) throw Util.unexpectedNull("osName", "osName", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) throw Util.unexpectedNull("username", "username", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) throw Util.unexpectedNull("token", "token", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // A result of -1 means the key is not in options. Both the name and its whole
                    // value, including nested objects or arrays, are skipped, so unknown fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Clearing all thirteen low bits of -1 leaves 0xFFFFE000, which is -8192 as an Int. For
        // example, if only "token" was absent, bit 0x1000 stays set, the mask is -4096, and the
        // code falls through to the defaults constructor. In the all-present branch, every local
        // was assigned a non-null value, so the casts cannot fail.
        if (mask0 == -8192) {
            // All properties were present.
            return VerifyPurchaseRequest(
                deviceId = deviceId as String,
                packageName = packageName as String,
                purchaseToken = purchaseToken as String,
                serviceCode = serviceCode as String,
                subscriptionId = subscriptionId as String,
                appName = appName as String,
                appVersion = appVersion as String,
                deviceCode = deviceCode as String,
                deviceName = deviceName as String,
                osName = osName as String,
                osVersion = osVersion as String,
                username = username as String,
                token = token as String
            )
        }
        // Some properties were missing: use the defaults constructor.
        val localConstructor: Constructor<VerifyPurchaseRequest> = this.constructorRef
            ?: VerifyPurchaseRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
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
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, with null for each absent field. The mask
        // tells the constructor which of those slots to replace with default values. The trailing
        // null fills the DEFAULT_CONSTRUCTOR_MARKER parameter, which distinguishes this signature
        // from the public constructor.
        return localConstructor.newInstance(
            deviceId,
            packageName,
            purchaseToken,
            serviceCode,
            subscriptionId,
            appName,
            appVersion,
            deviceCode,
            deviceName,
            osName,
            osVersion,
            username,
            token,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyPurchaseRequest?) {
        // Only non-null values are accepted here. Wrapping the adapter with nullSafe() writes a
        // JSON null instead of throwing.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written unconditionally, in the same order as options, so the output
        // always carries all thirteen keys.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("packageName")
        stringAdapter.toJson(writer, value_.packageName)
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value_.purchaseToken)
        writer.name("serviceCode")
        stringAdapter.toJson(writer, value_.serviceCode)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("appName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("deviceCode")
        stringAdapter.toJson(writer, value_.deviceCode)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("osName")
        stringAdapter.toJson(writer, value_.osName)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerifyPurchaseRequest)"
}
