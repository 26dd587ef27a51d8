/*
 * Converts DeleteKeywordResponse to and from a JSON object with "code" and "message" keys.
 * fromJson reads the keys in any order and records in a bit mask which ones were present. If both
 * were present, it calls the primary constructor. Otherwise it calls the Kotlin defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes both keys
 * in a fixed order and rejects a null value.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteKeywordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteKeywordResponse>() {
    /**
     * The order of these names is what selectName reports: index 0 is "code" and index 1 is
     * "message".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "message")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; concurrent first
     * calls may each look it up, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteKeywordResponse>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("DeleteKeywordResponse").append(')') }

    override fun fromJson(reader: JsonReader): DeleteKeywordResponse {
        // Only a placeholder: when "code" is absent, bit 0 stays set and the defaults constructor
        // ignores this 0 in favour of the declared default.
        var code: Int? = 0
        var message: String? = null
        // Every bit starts set. Reading code clears bit 0 and reading message clears bit 1; a bit
        // still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for code throws instead of being stored, because code is a
                    // non-nullable Int; if the key repeats, the last value wins.
                    code = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so the two are equal only when both keys
        // were read. Example: with only "code" present the mask is 0xfffffffe, bit 1 is still set,
        // and message takes its declared default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return DeleteKeywordResponse(
                code as Int,
                message
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeleteKeywordResponse> =
                this.constructorRef ?: DeleteKeywordResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter of the defaults constructor.
            return localConstructor.newInstance(
                code,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeleteKeywordResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.intAdapter.toJson(writer, value.code)

        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value.message)

        writer.endObject()
    }
}
