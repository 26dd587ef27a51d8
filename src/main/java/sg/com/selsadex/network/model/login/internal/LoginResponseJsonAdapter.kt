/*
 * Converts between JSON objects and LoginResponse with Moshi's streaming reader and writer. The
 * child adapters and the encoded key list are built once, when the adapter is constructed, and are
 * reused on every call. Reading walks the object one key at a time and keeps each known value in a
 * local, then builds the result once the object closes. Writing always emits the four keys in one
 * fixed order.
 */
package sg.com.selsadex.network.model.login.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginResponseJsonAdapter(moshi: Moshi):
    JsonAdapter<LoginResponse>() {
    /**
     * The order of this list matters, because selectName returns a position in it: 0 means code, 1
     * data, 2 message and 3 resultCode, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message",
        "resultCode")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    private val nullableLoginDataAdapter: JsonAdapter<LoginData?> =
        moshi.adapter(LoginData::class.java, emptySet(), "data")

    /**
     * One nullable string adapter serves both message and resultCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun fromJson(reader: JsonReader): LoginResponse {
        var code: Int? = null
        var data: LoginData? = null
        var message: String? = null
        var resultCode: String? = null

        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one, and a key that never
        // appears leaves its local at null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> data = nullableLoginDataAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> resultCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoginResponse(
            code = code,
            data = data,
            message = message,
            resultCode = resultCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableLoginDataAdapter.toJson(writer, value_.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("resultCode")
        nullableStringAdapter.toJson(writer, value_.resultCode)
        writer.endObject()
    }

    /**
     * The capacity of 35 is the exact length: 21 characters for the prefix, 13 for LoginResponse
     * and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }
}
