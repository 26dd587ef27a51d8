/*
 * Reads and writes External as a JSON object with the keys id, sourceId and source. fromJson reads
 * each known key through one shared String adapter and records in a bitmask which keys were
 * present. If all three appeared, it calls the plain constructor; otherwise it passes the mask to
 * Kotlin's default-argument constructor, found by reflection and cached in constructorRef, so
 * absent fields take their declared defaults. toJson always writes all three keys in a fixed
 * order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExternalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<External>() {
    /**
     * Key order here fixes the indexes that selectName returns below: 0 for id, 1 for sourceId, 2
     * for source.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sourceId", "source")

    /**
     * All three properties are Strings, so this one adapter serves every field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
     * each look it up, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<External>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(External)")
    }

    override fun fromJson(reader: JsonReader): External {
        var id: String? = null
        var sourceId: String? = null
        var source: String? = null
        // A cleared bit marks a property read from the JSON
        var mask = -1
        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // An explicit JSON null fails here instead of falling back to the default,
                        // because the property type is non-null.
                        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        sourceId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sourceId", "sourceId", reader)
                        mask = mask and 2.inv()
                    }
                    2 -> {
                        source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                            "source", reader)
                        mask = mask and 4.inv()
                    }
                    -1 -> {
                        // Unrecognised keys are consumed together with their values, so extra
                        // fields in the payload do not stop parsing.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // All three keys read clears bits 0 to 2: -1 and the inverse of 7 gives -8, so every
            // local is set and the non-null assertions hold.
            if (mask == -8) {
                External(id!!, sourceId!!, source!!)
            } else {
                // Set bits in mask tell this constructor which parameters to default; for a
                // payload with only id, mask is -2, so sourceId and source become empty strings,
                // and for an empty object mask stays -1 and all three default.
                val localConstructor: Constructor<External> = this@ExternalJsonAdapter.constructorRef ?:
                        External::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this@ExternalJsonAdapter.constructorRef = it
                    }
                localConstructor.newInstance(id, sourceId, source, mask, null)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: External?
    ) {
        // Null is rejected because this adapter writes only non-null values; nullable handling
        // must come from a wrapping adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run { 
            beginObject()
            this.name("id")
            stringAdapter.toJson(this, value_.id)
            this.name("sourceId")
            stringAdapter.toJson(this, value_.sourceId)
            this.name("source")
            stringAdapter.toJson(this, value_.source)
            endObject()
        }
    }
}
