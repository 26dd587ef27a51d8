/*
 * Converts JSON objects with the keys "sectionName" and "pdfs" to and from PastCovers, where
 * "pdfs" fills the listCovers property. fromJson decodes each known key through a delegate adapter
 * and clears that key's bit in an int mask. If both keys were seen it calls the plain constructor;
 * otherwise it uses a cached reflective constructor that fills the missing parameters with their
 * defaults. toJson writes both keys in a fixed order, unknown keys are skipped on read, and a JSON
 * null for either key is rejected.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PastCoversJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PastCovers>() {
    /**
     * The option order fixes the indexes selectName returns: 0 for "sectionName" and 1 for "pdfs".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sectionName", "pdfs")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sectionName")

    private val listOfCoverDataAdapter: JsonAdapter<List<CoverData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CoverData::class.java,
            ),
            emptySet(),
            "listCovers",
        )

    /**
     * Holds the reflective constructor once it has been looked up, so later reads that lack a key
     * reuse it; volatile so a reference stored on one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<PastCovers>? = null

    override fun fromJson(reader: JsonReader): PastCovers {
        var sectionName: String? = null
        var listCovers: List<CoverData>? = null
        // All bits start set and each key found clears its own bit, so a bit still set at the end
        // marks a parameter left to its default.
        var constructorMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws a JsonDataException that names both the
                    // property and its JSON key.
                    sectionName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sectionName", "sectionName", reader)
                    constructorMask = constructorMask and 1.inv()
                }
                1 -> {
                    listCovers = listOfCoverDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("listCovers", "pdfs", reader)
                    constructorMask = constructorMask and 2.inv()
                }
            }
        }

        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read; with only "sectionName"
        // present the mask ends at -2 and the reflective path runs.
        return if (constructorMask == -4) {
            PastCovers(
                sectionName!!,
                listCovers!!,
            )
        } else {
            val localConstructor: Constructor<PastCovers> = constructorRef ?: PastCovers::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }

            localConstructor.newInstance(
                sectionName,
                listCovers,
                constructorMask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PastCovers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sectionName")
        stringAdapter.toJson(writer, value_.sectionName)

        writer.name("pdfs")
        listOfCoverDataAdapter.toJson(writer, value_.listCovers)

        writer.endObject()
    }

    /**
     * A capacity of 32 is the exact length of the result: 21 characters of prefix, 10 for
     * "PastCovers" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PastCovers").append(')')
    }
}
