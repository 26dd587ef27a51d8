/*
 * Converts Translation to and from a JSON object with the keys "translatedArticleId" and
 * "baseArticleId", using one nullable String adapter for both. fromJson sets a bit-mask entry for
 * each key it meets and skips other names and values. Once both keys have been seen, it calls the
 * normal constructor. If either key is missing, it uses a cached synthetic constructor that puts
 * the empty-string default into each missing field. toJson always writes both names in the same
 * order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TranslationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Translation>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "translatedArticleId",
            "baseArticleId",
        )

    /**
     * The same adapter serves both fields, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "translatedArticleId",
        )

    // Cached synthetic constructor used when default values have to be applied
    @Volatile
    private var constructorRef: Constructor<Translation>? = null

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(").append("Translation").append(')') }

    override fun fromJson(reader: JsonReader): Translation {
        var translatedArticleId: String? = null
        var baseArticleId: String? = null
        // Bit 0 is translatedArticleId and bit 1 is baseArticleId; a set bit means that parameter
        // still takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored as null and still counts as present, so it is not
                    // replaced by "".
                    translatedArticleId = nullableStringAdapter.fromJson(reader)
                    // Clears the bit of a present value so its default is not applied
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    baseArticleId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1: -1 and ~2 gives -3.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is the mask with both low bits cleared; for example, seeing only baseArticleId leaves
        // -3, so this test fails.
        if (mask0 == -4) {
            return Translation(
                translatedArticleId = translatedArticleId,
                baseArticleId = baseArticleId,
            )
        } else {
            val localConstructor: Constructor<Translation> =
                this.constructorRef
                    ?: Translation::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Missing fields are passed as null and their set mask bits make the constructor
            // substitute "" for them.
            return localConstructor.newInstance(
                translatedArticleId,
                baseArticleId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Translation?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written on every call, and null field values go to the nullable adapter
        // unchanged.
        writer.name("translatedArticleId")
        nullableStringAdapter.toJson(
            writer,
            value.translatedArticleId,
        )
        writer.name("baseArticleId")
        nullableStringAdapter.toJson(
            writer,
            value.baseArticleId,
        )
        writer.endObject()
    }
}
