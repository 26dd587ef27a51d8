/*
 * Converts DeviceLogoutResponse to and from a JSON object with code, data and message fields.
 * fromJson collects each known field into a nullable local and skips unknown names. It builds the
 * object only after endObject, once both code and message have been seen. data accepts any JSON
 * value or null through Moshi's generic Any adapter, and toJson writes all three fields in a fixed
 * order.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [DeviceLogoutResponse].
 */
class DeviceLogoutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceLogoutResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "data", "message")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): DeviceLogoutResponse {
        var code: Int? = null
        var data: Any? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for code or message fails at once, while a missing key fails
                // only after the whole object is read.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // No null check here, so data may be absent or null and then stays null.
                1 -> data = nullableAnyAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"message":"ok"} reaches this point with code still null and throws, naming
        // code as missing.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }
        return DeviceLogoutResponse(code = code, data = data, message = message)
    }

    override fun toJson(writer: JsonWriter, value_: DeviceLogoutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code"); intAdapter.toJson(writer, value_.code)
        writer.name("data"); nullableAnyAdapter.toJson(writer, value_.data)
        writer.name("message"); stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DeviceLogoutResponse").append(')')
    }
}
