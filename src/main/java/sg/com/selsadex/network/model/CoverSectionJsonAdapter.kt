/*
 * Converts CoverSection to and from a JSON object whose keys pub, latest and history map to
 * publication, latestCover and pastCovers. Nested covers go through a nullable CoverData adapter,
 * and the history goes through a List<PastCovers> adapter; both are fetched from Moshi once per
 * adapter instance. Reading clears one mask bit for each key seen. When a key is absent, it falls
 * back to a cached reflective constructor, and the absent values take the defaults "", null and an
 * empty list.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoverSectionJsonAdapter(moshi: Moshi) : JsonAdapter<CoverSection>() {
    /**
     * These are the JSON key names, not the property names, listed in the order the when branches
     * in fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pub", "latest", "history")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "publication")

    private val nullableCoverDataAdapter: JsonAdapter<CoverData?> =
            moshi.adapter(CoverData::class.java, emptySet(), "latestCover")

    private val listOfPastCoversAdapter: JsonAdapter<List<PastCovers>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PastCovers::class.java),
            emptySet(), "pastCovers")

    @Volatile
    private var constructorRef: Constructor<CoverSection>? = null

    override fun fromJson(reader: JsonReader): CoverSection {
        var publication: String? = null
        var latestCover: CoverData? = null
        var pastCovers: List<PastCovers>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // publication and pastCovers reject an explicit null with an exception that
                    // names both the property and the JSON key.
                    publication = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publication",
                            "pub", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // latest may be null in the JSON; the null is stored, and the key still counts
                    // as present.
                    latestCover = nullableCoverDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    pastCovers = listOfPastCoversAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pastCovers",
                            "history", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were all cleared, so publication and pastCovers are
        // non-null at this point.
        if (mask0 == 0xfffffff8.toInt()) {
            return CoverSection(publication!!, latestCover, pastCovers!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CoverSection> =
                    this.constructorRef ?:
                    CoverSection::class.java.getDeclaredConstructor(String::class.java,
                            CoverData::class.java, MutableList::class.java, Int::class.javaPrimitiveType!!,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, {"pub":"A"} leaves bits 1 and 2 set (mask0 0xfffffffe), which gives
            // latestCover null and pastCovers an empty list from the declared defaults.
            return localConstructor.newInstance(publication, latestCover, pastCovers, mask0, null)
        }
    }

    /**
     * Throws on a null value; writes pub, latest and history in that order, whatever the section
     * holds.
     */
    override fun toJson(writer: JsonWriter, value_: CoverSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pub")
        stringAdapter.toJson(writer, value_.publication)
        writer.name("latest")
        nullableCoverDataAdapter.toJson(writer, value_.latestCover)
        writer.name("history")
        listOfPastCoversAdapter.toJson(writer, value_.pastCovers)
        writer.endObject()
    }

    /**
     * 34 is 21 prefix characters, 12 for CoverSection and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CoverSection").append(')') }
}
