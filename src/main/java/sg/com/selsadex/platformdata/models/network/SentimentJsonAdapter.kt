/*
 * Reads and writes a Sentiment as a JSON object with the string keys "keywords" and "provider".
 * fromJson scans the object once. It stores each known value and clears that field's bit in a
 * mask. When both bits are cleared it calls the primary constructor. Otherwise it calls the Kotlin
 * default-arguments constructor through reflection, passing the mask; that constructor is cached
 * in constructorRef. toJson writes both keys in a fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * class SentimentJsonAdapter : JsonAdapter<Sentiment>
 * ```
 *
 * **JsonAdapter** for [Sentiment].
 */
class SentimentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Sentiment>() {

    /**
     * The index order here fixes the selectName results: 0 is "keywords" and 1 is "provider".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "keywords",
        "provider",
    )

    /**
     * One String adapter serves both fields, and the last argument names the property only for
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "keywords",
    )

    /**
     * Volatile, so a constructor looked up by one thread is visible to other threads using this
     * adapter.
     */
    @Volatile
    private var constructorRef: Constructor<Sentiment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Sentiment)"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Sentiment {

        reader.beginObject()

        // All bits start set, and a set bit means that property's key has not been seen.
        var mask: Int = -1
        var keywords: String? = null
        var provider: String? = null

        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                // An explicit JSON null throws a JsonDataException naming the field instead of
                // storing null.
                keywords = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "keywords",
                        "keywords",
                        reader,
                    )

                // Example: after reading "keywords" alone, mask goes from -1 to -2.
                mask = mask and (1 shl 0).inv()
            }
            1 -> {
                provider = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "provider",
                        "provider",
                        reader,
                    )

                mask = mask and (1 shl 1).inv()
            }
            -1 -> {
                // selectName leaves an unknown name unread, so both the name and its value must be
                // skipped.
                reader.skipName()
                reader.skipValue()
            }
        }

        reader.endObject()

        // Seeing both keys leaves mask equal to ~3, which is -4. The -2 from the example instead
        // goes to the reflective branch with provider's bit still set.
        return when (mask) {
            ((1 shl 0) or (1 shl 1)).inv() -> {
                Sentiment(
                    keywords = keywords!!,
                    provider = provider!!,
                )
            }
            else -> {

                val constructorRef = this.constructorRef ?: Sentiment::class.java
                    .getDeclaredConstructor(
                        THE_STRING_JAVA_CLASS,
                        THE_STRING_JAVA_CLASS,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { constructor ->
                        this.constructorRef = constructor
                    }

                // The trailing null fills the marker parameter, and the set bits in mask tell the
                // constructor to use defaults for those parameters.
                constructorRef.newInstance(
                    keywords,
                    provider,
                    mask,
                    null,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Sentiment?,
    ) {
        // Null input is rejected here, so callers that need null handling wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("keywords")
        stringAdapter.toJson(
            writer,
            value_.keywords,
        )

        writer.name("provider")
        stringAdapter.toJson(
            writer,
            value_.provider,
        )

        writer.endObject()
    }

    private companion object {

        private val THE_STRING_JAVA_CLASS: Class<String> = String::class.java
    }
}
