/*
 * Converts LoginResponse to and from JSON through Moshi. fromJson sends each key, by its index in
 * the name table, to an int, nullable LoginData or string adapter. code and message must be
 * present, data may be absent or null, and only resultCode is tracked in the mask. When resultCode
 * is missing, a reflective defaults constructor, cached after its first lookup, supplies the
 * value.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message", "resultCode")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val nullableLoginDataAdapter: JsonAdapter<LoginData?> = moshi.adapter(LoginData::class.java, emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    @Volatile
    private var constructorRef: Constructor<LoginResponse>? = null
    override fun fromJson(reader: JsonReader): LoginResponse {
        reader.beginObject()
        var code: Int? = null
        var data: LoginData? = null
        var message: String? = null
        var resultCode: String? = null
        // Bit 3 is cleared once resultCode has been read.
        var mask: Int = -1
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code", "code", reader)
                }
                1 -> {
                    // No null check here: a JSON null and an absent key both leave data null.
                    data = nullableLoginDataAdapter.fromJson(reader)
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader)
                }
                3 -> {
                    resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode", "resultCode", reader)
                    // -9 is -1 with bit 3 (value 8) cleared, the bit for resultCode at option
                    // index 3.
                    mask = mask and -9
                }
            }
        }
        reader.endObject()
        // Only resultCode affects this test; a missing code or message still throws
        // missingProperty on either path.
        if (mask == -9) {
            return LoginResponse(
                code ?: throw Util.missingProperty("code", "code", reader),
                data,
                message ?: throw Util.missingProperty("message", "message", reader), resultCode as String
            )
        }
        // resultCode is missing: use the synthetic constructor that applies its default.
        var constructorRef: Constructor<LoginResponse>? = this.constructorRef
        if (constructorRef == null) {
            // The second Int parameter is the mask, placed after code, data, message and
            // resultCode and before the marker.
            constructorRef = LoginResponse::class.java.getDeclaredConstructor(Int::class.java, LoginData::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // The mask is still -1 here, so bit 3 is set and resultCode, passed as null, takes its
        // empty-string default.
        return constructorRef.newInstance(
            code ?: throw Util.missingProperty("code", "code", reader),
            data,
            message ?: throw Util.missingProperty("message", "message", reader),
            resultCode,
            mask,
            null
        )
    }
    /**
     * Writes all four keys in table order, including data when it is null; a null response throws
     * NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableLoginDataAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("resultCode")
        stringAdapter.toJson(writer, value_.resultCode)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginResponse)"
    }
}
