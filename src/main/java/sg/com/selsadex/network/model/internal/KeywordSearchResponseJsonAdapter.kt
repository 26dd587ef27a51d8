/*
 * Reads and writes KeywordSearchResponse as a JSON object with the keys code, message and data,
 * handing each value to an adapter taken from the Moshi instance. fromJson notes in a bitmask
 * which keys it has seen. It then calls the primary constructor when all three were present, or,
 * when any is absent, calls the Kotlin default-arguments constructor, which is found once by
 * reflection and cached. toJson writes the same three keys in that order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeywordSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KeywordSearchResponse>() {
    /**
     * Key order here fixes the indexes returned by selectName, so the when branches 0, 1 and 2 in
     * fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message",
        "data",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "code",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message",
    )

    private val nullableKeywordSearchDetailAdapter: JsonAdapter<KeywordSearchDetail?> = moshi.adapter(
        KeywordSearchDetail::class.java,
        emptySet(),
        "data",
    )

    /**
     * Cached handle to the default-arguments constructor, volatile so a lookup made on one thread
     * is seen by others; concurrent first calls may each do the lookup and store it.
     */
    @Volatile
    private var constructorRef: Constructor<KeywordSearchResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("KeywordSearchResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): KeywordSearchResponse {
        reader.beginObject()
        // The 0 only fills the primitive int slot when code is absent, and the set mask bit makes
        // the constructor ignore it.
        var code: Int? = 0
        var message: String? = null
        var data: KeywordSearchDetail? = null
        // All bits start set, and each key read clears its bit: 1 for code, 2 for message, 4 for
        // data; a JSON null for code throws instead.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = nullableKeywordSearchDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all three bits leaves 0xfffffff8. Example: with only code and message present,
        // mask0 is 0xfffffffc, so bit 4 stays set and data takes its declared default.
        if (mask0 == 0xfffffff8.toInt()) {
            return KeywordSearchResponse(
                code = code!!,
                message = message,
                data = data,
            )
        } else {
            val localConstructor = constructorRef ?:
                KeywordSearchResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    KeywordSearchDetail::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                code,
                message,
                data,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeywordSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableKeywordSearchDetailAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
