/*
 * Converts CoverResponse to and from a JSON object with the keys status, message and data. The
 * list of sections is read through a parameterized List<CoverSection> adapter from Moshi. fromJson
 * tracks the keys it sees in a three-bit mask and uses the plain constructor only when all three
 * appeared. Otherwise it uses a cached reflective constructor that substitutes the declared
 * defaults of 0, an empty string and an empty list.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoverResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CoverResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message",
            "data")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Built with Types.newParameterizedType so that Moshi resolves CoverSection as the element
     * type, not an untyped list.
     */
    private val listOfCoverSectionAdapter: JsonAdapter<List<CoverSection>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CoverSection::class.java),
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<CoverResponse>? = null

    override fun fromJson(reader: JsonReader): CoverResponse {
        // Starts at 0 rather than null, so the unboxing later never meets null; when status is
        // absent, its bit stays set and the default 0 replaces it anyway.
        var status: Int? = 0
        var message: String? = null
        var data_: List<CoverSection>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // An explicit JSON null for data throws instead of falling back to the empty
                    // default list.
                    data_ = listOfCoverSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 2 cleared is 0xfffffff8, meaning every key was read and each local
        // holds a non-null value.
        if (mask0 == 0xfffffff8.toInt()) {
            return CoverResponse(status!!, message!!, data_!!)
        } else {
            // The defaults constructor is found by its JVM signature, where List and MutableList
            // are both java.util.List, followed by the int mask and the marker parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CoverResponse> =
                    this.constructorRef ?:
                    CoverResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType!!,
                            String::class.java, MutableList::class.java, Int::class.javaPrimitiveType!!,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // For example, {"status":1} leaves mask0 at 0xfffffffe, so message becomes "" and data
            // an empty list.
            return localConstructor.newInstance(status, message, data_, mask0, null)
        }
    }

    /**
     * Throws on a null value; all three keys are always written, in declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: CoverResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        listOfCoverSectionAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 35 is 21 prefix characters, 13 for CoverResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CoverResponse").append(')') }
}
