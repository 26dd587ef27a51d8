/*
 * Converts between JSON objects and SectionResponse, mapping the JSON name "data" to listSection
 * as a List of Section. Reading records the names it sees in a bitmask. It then picks the primary
 * constructor if all three were present, or otherwise the cached default-argument constructor.
 * Writing emits code, message and data in that order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SectionResponse>() {
    /**
     * Positions give the bits in mask0: code 0x1, message 0x2, data 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    /**
     * Built from a parameterized List type, so Moshi decodes each element with whatever adapter it
     * resolves for Section.
     */
    private val nullableListOfSectionAdapter: JsonAdapter<List<Section>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(), "listSection")

    @Volatile
    private var constructorRef: Constructor<SectionResponse>? = null

    override fun fromJson(reader: JsonReader): SectionResponse {
        // Holds a value for the primitive code parameter when it is absent. The constructor
        // ignores it because bit 0x1 stays set.
        var localCode: Int? = 0
        var localMessage: String? = null
        var localListSection: List<Section>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null is kept and still clears the bit, so message becomes null rather
                    // than the "" default. The same holds for data at index 2.
                    localMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    localListSection = nullableListOfSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // All three fields present: call the primary constructor directly
        if (mask0 == -8) {
            // -8 is -1 with bits 0x7 cleared, and !! holds because code was read.
            return SectionResponse(
                    code = localCode!!,
                    message = localMessage,
                    listSection = localListSection,
            )
        } else {
            val localConstructor: Constructor<SectionResponse> = this.constructorRef ?:
            SectionResponse::class.java
                    .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: {"code":200} leaves mask0 = -1 & ~0x1 = -2. So message and listSection get
            // "" and emptyList() from the class declaration.
            return localConstructor.newInstance(
                    localCode,
                    localMessage,
                    localListSection,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SectionResponse?) {
        // Null is refused; wrap this adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        // A null message or listSection goes to the nullable adapters as is, not replaced by a
        // default.
        nullableListOfSectionAdapter.toJson(writer, value_.listSection)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(37).apply {
        append("GeneratedJsonAdapter")
        append('(')
        append("SectionResponse")
        append(')')
    }.toString()
}
