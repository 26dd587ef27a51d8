/*
 * Reads and writes DeviceLogoutRequest objects as JSON objects with a single deviceId field.
 * fromJson matches names against the prepared options, rejects an explicit null and skips unknown
 * fields. It then picks a constructor: the primary one when deviceId was read, otherwise a
 * reflective one that applies the declared default. The reflective constructor is looked up once
 * and cached in a volatile field shared across calls.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [DeviceLogoutRequest].
 */
class DeviceLogoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceLogoutRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    @Volatile
    private var constructorRef: Constructor<DeviceLogoutRequest>? = null

    override fun fromJson(reader: JsonReader): DeviceLogoutRequest {
        var deviceId: String? = null
        // Each set bit asks the defaults constructor to use that parameter's default, so -1 means
        // all defaults and 0 means none.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    mask0 = 0
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0) {
            return DeviceLogoutRequest(deviceId!!)
        } else {
            // Falls back to the default-arguments constructor when deviceId was absent.
            val ctor = constructorRef ?: DeviceLogoutRequest::class.java
                .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // deviceId is still null here, and the mask tells the constructor to replace it with
            // the declared default, while the trailing null fills the marker parameter.
            return ctor.newInstance(deviceId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceLogoutRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeviceLogoutRequest").append(')')
    }
}
