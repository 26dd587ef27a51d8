/*
 * Converts PostKeywordResponse to and from a JSON object with the keys "code" and "message".
 * Reading makes one pass over the object: each known key is decoded with an adapter from the Moshi
 * instance and clears its bit in a mask, and unknown keys are skipped. If both keys were read, the
 * plain constructor runs. Otherwise a reflective constructor, cached after its first lookup,
 * receives the mask so the class fills in its own defaults. Writing always emits both keys in the
 * same order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PostKeywordResponse].
 *
 */
class PostKeywordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostKeywordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )

    /**
     * Cached on first use so the reflective lookup is not repeated; concurrent first calls may
     * each perform the lookup, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<PostKeywordResponse>? = null

    override fun fromJson(reader: JsonReader): PostKeywordResponse {
        var code: Int? = 0
        var message: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here instead of letting the field fall back to
                    // its default.
                    code = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "code",
                            "code", reader
                        )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // Equals 0xFFFFFFFC only when bits 0 and 1 were both cleared. For example, a body with
        // only "code" leaves the mask at 0xFFFFFFFE, so the default path runs with bit 1 still
        // set.
        return if (mask == 0xFFFFFFFC.toInt()) {
            PostKeywordResponse(code!!, message!!)
        } else {
            val constructor = constructorRef
                ?: PostKeywordResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { constructorRef = this }

            constructor.newInstance(
                code, message, mask, null
            )

        }
    }

    override fun toJson(writer: JsonWriter, value_: PostKeywordResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(PostKeywordResponse)") }
    }
}
