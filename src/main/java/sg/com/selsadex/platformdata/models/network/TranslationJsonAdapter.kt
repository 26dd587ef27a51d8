/*
 * Reads and writes Translation as a JSON object with "translatedArticleId" and "baseArticleId"
 * string keys. Both keys share one String adapter. During reading, a bit mask records which keys
 * were present. A complete object goes straight to the primary constructor, and any other object
 * goes to a cached reflective constructor. That constructor receives the mask and fills the
 * missing fields with their empty-string defaults.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Extension of [JsonAdapter] for type [Translation].
 *
 */
class TranslationJsonAdapter(moshi: Moshi) : JsonAdapter<Translation>() {
    /**
    * Options for this JsonAdapter.
    *
    */
    private val options: JsonReader.Options = JsonReader.Options.of("translatedArticleId", "baseArticleId")

    /**
    * Adapter for primitive type String.
    *
    */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "translatedArticleId")

    @Volatile
    private var constructorRef: Constructor<Translation>? = null

    override fun fromJson(reader: JsonReader): Translation {
        var translatedArticleId: String? = null
        var baseArticleId: String? = null
        // Bit 0 stands for translatedArticleId and bit 1 for baseArticleId. A bit stays set while
        // its key is still unseen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails with an error naming the field. Unknown keys
                    // were already skipped above without touching the mask.
                    translatedArticleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translatedArticleId", "translatedArticleId", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    baseArticleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseArticleId", "baseArticleId", reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -4, so the non-null assertions on the next line cannot fail.
        if (mask0 == -4) {
            return Translation(translatedArticleId!!, baseArticleId!!)
        } else {
            val localConstructor: Constructor<Translation>? = constructorRef
            // The lookup happens only once, and later reads reuse the constructor stored in
            // constructorRef.
            val constructor: Constructor<Translation> =
                localConstructor ?: (Translation::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it })
            // If only baseArticleId was present, mask0 is -2 and translatedArticleId becomes "".
            // If neither key was present, mask0 stays -1 and both become "". The trailing null
            // fills the marker parameter.
            return constructor.newInstance(translatedArticleId, baseArticleId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Translation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translatedArticleId")
        stringAdapter.toJson(writer, value_.translatedArticleId)
        writer.name("baseArticleId")
        stringAdapter.toJson(writer, value_.baseArticleId)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 matches the length of "GeneratedJsonAdapter(Translation)".
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("Translation")
            append(')')
        }
    }
}
