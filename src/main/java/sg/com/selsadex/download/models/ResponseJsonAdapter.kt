/*
 * Reads and writes Response as a JSON object with the keys code, stream and contentLength, passing
 * each value to an adapter obtained from Moshi at construction. fromJson records in a bit mask
 * which optional keys appeared. When both did, it calls the primary constructor; otherwise it
 * calls a cached defaults constructor so missing fields take their Kotlin defaults.
 */
package sg.com.selsadex.download.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.InputStream
import java.lang.reflect.Constructor

class ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Response>() {
    private val options: JsonReader.Options

    private val intAdapter: JsonAdapter<Int>

    private val nullableInputStreamAdapter: JsonAdapter<InputStream?>

    private val longAdapter: JsonAdapter<Long>

    @Volatile
    private var constructorRef: Constructor<Response>? = null

    init {
        // The order of these names fixes the indices that selectName returns below: 0 for code, 1
        // for stream and 2 for contentLength.
        val options = JsonReader.Options.of("code", "stream", "contentLength")

        this.options = options
        val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "code")

        this.intAdapter = intAdapter
        val nullableInputStreamAdapter = moshi.adapter<InputStream?>(
            InputStream::class.java, emptySet(), "stream"
        )

        this.nullableInputStreamAdapter = nullableInputStreamAdapter
        val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "contentLength")

        this.longAdapter = longAdapter
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Response)"
    }

    override fun fromJson(reader: JsonReader): Response {
        // Zero is only a placeholder: if contentLength never appears, its mask bit stays set and
        // the defaults constructor uses -1.
        var contentLength = 0L

        var code: Int? = null
        var stream: InputStream? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->{
                    reader.skipName()
                    reader.skipValue()
                }// Unknown name, skip it.
                0 -> {
                    // code has no default, so an explicit null fails here and an absent key fails
                    // after the loop.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code", "code", reader
                    )
                }

                1 -> {
                    stream = nullableInputStreamAdapter.fromJson(reader)
                    // Clears bit 1, so -1 becomes -3; stream counts as present even when its value
                    // is null.
                    mask0 = mask0 and -3
                }

                2 -> {
                    contentLength = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentLength", "contentLength", reader
                    )
                    mask0 = mask0 and -5
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, meaning both optional keys were read. With only
        // stream present the mask is -3, so the other branch runs.
        if (mask0 == -7) {
            return Response(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                stream = stream,
                contentLength = contentLength
            )
        } else {
            // The defaults constructor takes the mask and a marker after the real parameters; it
            // is looked up once and then reused through the volatile field.
            val localConstructor = this.constructorRef
                ?: Response::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    InputStream::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                stream,
                contentLength,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("stream")
        nullableInputStreamAdapter.toJson(writer, value.stream)
        writer.name("contentLength")
        longAdapter.toJson(writer, value.contentLength)
        writer.endObject()
    }
}
