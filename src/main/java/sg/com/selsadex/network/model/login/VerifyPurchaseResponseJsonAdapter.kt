/*
 * Converts VerifyPurchaseResponse to and from a JSON object with keys "code", "data" and
 * "message", delegating each value to a Moshi adapter fetched once when this adapter is built.
 * Reading collects the three values in nullable locals and ignores unknown keys. It throws if
 * "code" or "message" is absent or null, while "data" may be missing or null. Writing emits all
 * three keys in that order.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [VerifyPurchaseResponse].
 */
class VerifyPurchaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPurchaseResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "data", "message")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val nullableVerifyPurchaseDataAdapter: JsonAdapter<VerifyPurchaseData?> =
        moshi.adapter(VerifyPurchaseData::class.java, emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): VerifyPurchaseResponse {
        reader.beginObject()
        // Boxed Int? so that null can mean "code" never appeared. A value that was actually read
        // is never null here.
        var code: Int? = null
        var data: VerifyPurchaseData? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    // No null check here: a JSON null and an absent key both leave data null.
                    data = nullableVerifyPurchaseDataAdapter.fromJson(reader)
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) throw Util.unexpectedNull("message", "message", reader)
                }
                -1 -> {
                    reader.skipName()
                    // Skips the whole value of an unknown key, including nested objects or arrays.
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Absent required keys are reported here, after the whole object is consumed, as a
        // JsonDataException from missingProperty. An explicit null was already rejected inside the
        // loop by unexpectedNull.
        return VerifyPurchaseResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            data = data,
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyPurchaseResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        // The data property is written even when it is null. Whether the key then appears with a
        // null value depends on the writer's serializeNulls setting.
        nullableVerifyPurchaseDataAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerifyPurchaseResponse)"
}
