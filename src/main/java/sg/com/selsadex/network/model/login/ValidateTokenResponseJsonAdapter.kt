/*
 * Converts between a JSON object and ValidateTokenResponse with Moshi. fromJson reads code,
 * message and validJwt by their index in options, rejects explicit nulls, skips unknown keys and
 * throws if code or message never appeared. Only validJwt is tracked in the mask. If it was read,
 * the primary constructor is called; otherwise a cached reflective constructor receives the mask
 * so validJwt takes its default. toJson writes all three fields in a fixed order.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "validJwt")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "validJwt")

    @Volatile
    private var constructorRef: Constructor<ValidateTokenResponse>? = null

    override fun fromJson(reader: JsonReader): ValidateTokenResponse {
        var code: Int? = null
        var message: String? = null
        var validJwt: Boolean? = false
        // Starts with every bit set; only bit 2, for validJwt, is ever cleared.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader,
                )

                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader,
                )

                2 -> {
                    validJwt = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "validJwt",
                        "validJwt",
                        reader,
                    )
                    // Clearing bit 2 of -1 gives -5 (0xfffffffb); assigning the constant is enough
                    // because no other bit is ever cleared.
                    mask = -5
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return if (mask == -5) {
            ValidateTokenResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                validJwt = validJwt!!,
            )
        } else {
            // Reached only when validJwt was absent and mask is still -1; bit 2 being set makes
            // the constructor use validJwt's declared default.
            val localConstructor: Constructor<ValidateTokenResponse> =
                constructorRef ?: ValidateTokenResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                validJwt,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidateTokenResponse?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        // apply runs the value write right after the name is written, so each pair comes out as
        // name then value.
        writer.name("code").apply { intAdapter.toJson(writer, value_.code) }
        writer.name("message").apply { stringAdapter.toJson(writer, value_.message) }
        writer.name("validJwt").apply { booleanAdapter.toJson(writer, value_.validJwt) }
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 43 matches the result length: 21 for the prefix, 21 for the class name and 1
        // for the parenthesis.
        val sb = StringBuilder(43).apply {
            append("GeneratedJsonAdapter(")
            append("ValidateTokenResponse")
            append(')')
        }

        return sb.toString()
    }
}
