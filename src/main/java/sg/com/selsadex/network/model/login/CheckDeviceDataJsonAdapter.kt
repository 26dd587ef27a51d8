/*
 * Converts CheckDeviceData to and from a JSON object with seven string fields, using one shared
 * String adapter. fromJson matches each key against options by index and records in a bit mask
 * which fields arrived. It then calls the plain constructor when all seven arrived, or a
 * reflectively found constructor that also takes the mask when some are absent. toJson writes
 * every field back in the same fixed order. The reflective constructor is looked up on first need
 * and kept in constructorRef for later calls.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckDeviceDataJsonAdapter(moshi: Moshi) : JsonAdapter<CheckDeviceData>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appName",
        "appVersion",
        "deviceId",
        "deviceName",
        "mobilePackage",
        "osName",
        "osVersion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "appName")

    @Volatile
    private var constructorRef: Constructor<CheckDeviceData>? = null

    override fun fromJson(reader: JsonReader): CheckDeviceData {
        var appName: String? = null
        var appVersion: String? = null
        var deviceId: String? = null
        var deviceName: String? = null
        var mobilePackage: String? = null
        var osName: String? = null
        var osVersion: String? = null
        // Starts with every bit set, and reading the field with option index n clears bit n, so a
        // low bit still set afterwards means that field was absent. A key repeated in the input
        // overwrites the value and clears the same bit again.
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
                    // A JSON null for a known key fails here rather than being treated as absent.
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName",
                        "appName", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName", "deviceName", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    mobilePackage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobilePackage", "mobilePackage", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    osName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osName", "osName", reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    mask = mask and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 is -1 with bits 0 to 6 cleared, meaning all seven fields were read, so none
        // of the casts below can meet null.
        if (mask == 0xFFFFFF80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CheckDeviceData(
                appName as String,
                appVersion as String,
                deviceId as String,
                deviceName as String,
                mobilePackage as String,
                osName as String,
                osVersion as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: CheckDeviceData::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent fields are passed as null with their bit still set in mask; with only
            // deviceId missing, for example, the mask is 0xFFFFFF84. Kotlin's synthetic
            // constructor takes a set bit as a request to use that parameter's default.
            return localConstructor.newInstance(
                appName,
                appVersion,
                deviceId,
                deviceName,
                mobilePackage,
                osName,
                osVersion,
                mask,
                /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckDeviceData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("mobilePackage")
        stringAdapter.toJson(writer, value_.mobilePackage)
        writer.name("osName")
        stringAdapter.toJson(writer, value_.osName)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the resulting text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CheckDeviceData").append(')') }
}
