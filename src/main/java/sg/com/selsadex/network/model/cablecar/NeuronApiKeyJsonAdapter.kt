/*
 * Converts NeuronApiKey to and from JSON, rejecting an explicit JSON null for any field and
 * skipping unknown keys. As fromJson reads each field, it clears that field's bit in a mask. If
 * all five fields appeared, it calls the constructor directly. Otherwise it reflectively calls the
 * default-argument constructor with the mask, so absent fields get their declared defaults. That
 * constructor is cached in a field the first time it is needed.
 */
package sg.com.selsadex.network.model.cablecar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NeuronApiKeyJsonAdapter(moshi: Moshi) : JsonAdapter<NeuronApiKey>() {
    private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "baseUrl", "apiKeyAlt", "baseUrlAlt", "useAltKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "useAltKey")

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads calling
     * fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<NeuronApiKey>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NeuronApiKey)".length.let { size ->
        var length = size
        length += "NeuronApiKey".length
        return@let length
    }.let(::StringBuilder).apply {
        append("GeneratedJsonAdapter(").append("NeuronApiKey").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): NeuronApiKey {
        var apiKey: String? = null
        var baseUrl: String? = null
        var apiKeyAlt: String? = null
        var baseUrlAlt: String? = null
        var useAltKey: Boolean? = false
        // All bits start set. The bits are 1 apiKey, 2 baseUrl, 4 apiKeyAlt, 8 baseUrlAlt and 16
        // useAltKey, and a bit still set at the end means that parameter takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the empty-string default;
                    // only an absent key gets the default.
                    apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKey", "apiKey", reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl", "baseUrl", reader)

                    mask = mask and 2.inv()
                }

                2 -> {
                    apiKeyAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKeyAlt", "apiKeyAlt", reader)

                    mask = mask and 4.inv()
                }

                3 -> {
                    baseUrlAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrlAlt", "baseUrlAlt", reader)

                    mask = mask and 8.inv()
                }

                4 -> {
                    useAltKey = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useAltKey", "useAltKey", reader)

                    mask = mask and 16.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every field was read. Example: if only
        // apiKey and baseUrl are present, -1 and ~1 and ~2 gives -4, leaving bits 4, 8 and 16 set,
        // so the other three fields take their defaults.
        if (mask == -32) {
            return NeuronApiKey(apiKey!!, baseUrl!!, apiKeyAlt!!, baseUrlAlt!!, useAltKey!!)
        } else {
            // The reflected constructor takes the five fields, then the mask, then a marker
            // argument; inside it, the values passed for fields whose bits are set are replaced by
            // defaults.
            val localConstructor: Constructor<NeuronApiKey> = this.constructorRef ?: NeuronApiKey::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

            return localConstructor.newInstance(apiKey, baseUrl, apiKeyAlt, baseUrlAlt, useAltKey, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NeuronApiKey?) {
        // Only non-null values can be written; wrap the adapter with nullSafe to write a null
        // NeuronApiKey.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject();
        writer.name("apiKey")
        stringAdapter.toJson(writer, value.apiKey)
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value.baseUrl)
        writer.name("apiKeyAlt")
        stringAdapter.toJson(writer, value.apiKeyAlt)
        writer.name("baseUrlAlt")
        stringAdapter.toJson(writer, value.baseUrlAlt)
        writer.name("useAltKey")
        booleanAdapter.toJson(writer, value.useAltKey)
        writer.endObject()
    }
}
