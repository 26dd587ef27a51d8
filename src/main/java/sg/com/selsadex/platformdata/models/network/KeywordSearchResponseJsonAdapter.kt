/*
 * Converts KeywordSearchResponse to and from a JSON object with the keys code, message and data,
 * passing each value to an adapter taken from the Moshi instance at construction. fromJson reads
 * the keys in any order into locals and records each key it sees by clearing one bit of a mask. If
 * all three keys appeared, it calls the plain constructor; otherwise it calls a cached reflective
 * constructor that fills in the rest. toJson always writes all three keys in that fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeywordSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeywordSearchResponse>() {
    /**
     * selectName returns a key's index in this list, so this order fixes the when branches below:
     * 0 for code, 1 for message, 2 for data and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val keywordSearchDetailAdapter: JsonAdapter<KeywordSearchDetail> =
            moshi.adapter(KeywordSearchDetail::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<KeywordSearchResponse>? = null

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): KeywordSearchResponse {
        // code starts at 0 rather than null because the reflective constructor takes a primitive
        // int. When the key is absent, this placeholder is passed and ignored because its mask bit
        // is still set.
        var code: Int? = 0
        var message: String? = null
        var data_: KeywordSearchDetail? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any of the three keys throws instead of falling
                    // back to a default, and a repeated key simply overwrites the earlier value.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    data_ = keywordSearchDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each key seen clears one bit of -1, so 0xfffffff8 means bits 0 to 2 are all cleared.
        // With only code and data present, the mask is 0xfffffffa, and the still-set bit 1 makes
        // the constructor use message's default.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            KeywordSearchResponse(
                    code = code as Int,
                    message = message as String,
                    data = data_ as KeywordSearchDetail
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<KeywordSearchResponse> = this.constructorRef ?:
                KeywordSearchResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, KeywordSearchDetail::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
            localConstructor.newInstance(
                    code,
                    message,
                    data_,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: KeywordSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        keywordSearchDetailAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity 43 is exactly the length of the built text: 21 for the prefix, 21 for the class
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("KeywordSearchResponse").append(')') }
}
