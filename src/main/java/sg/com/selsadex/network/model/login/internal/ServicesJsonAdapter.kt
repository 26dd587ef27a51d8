/*
 * Reads and writes Services objects with Moshi's streaming API. The constructor prepares one int
 * adapter, one string adapter and the encoded list of five keys, and every call reuses them.
 * fromJson matches each key against that list, stores the known values in locals and skips the
 * unknown ones. It creates the object only after the closing brace. toJson writes all five keys
 * back in the same order, using the lowercase servicecode spelling.
 */
package sg.com.selsadex.network.model.login.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServicesJsonAdapter(moshi: Moshi): JsonAdapter<Services>() {
    /**
     * The indexes 0 to 4 follow this list. The last entry is lowercase servicecode, while the
     * property is named serviceCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "resultCode",
        "message", "aoVisitorId", "servicecode")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    /**
     * A single string adapter decodes resultCode, message, aoVisitorId and serviceCode. The name
     * passed here is only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "resultCode")

    override fun fromJson(reader: JsonReader): Services {
        var status: Int? = null
        var resultCode: String? = null
        var message: String? = null
        var aoVisitorId: String? = null
        var serviceCode: String? = null

        reader.beginObject()
        // Nothing here checks that any key is present, so an empty object {} yields a Services
        // object with all five fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = nullableIntAdapter.fromJson(reader)
                1 -> resultCode = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> aoVisitorId = nullableStringAdapter.fromJson(reader)
                4 -> serviceCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Services(
            status = status,
            resultCode = resultCode,
            message = message,
            aoVisitorId = aoVisitorId,
            serviceCode = serviceCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: Services?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("resultCode")
        nullableStringAdapter.toJson(writer, value_.resultCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("aoVisitorId")
        nullableStringAdapter.toJson(writer, value_.aoVisitorId)
        // The value is written under the lowercase JSON key, so a write followed by a read keeps
        // serviceCode.
        writer.name("servicecode")
        nullableStringAdapter.toJson(writer, value_.serviceCode)
        writer.endObject()
    }

    /**
     * The capacity of 30 is 21 characters for the prefix, 8 for Services and 1 for the closing
     * bracket.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Services").append(')') }
}
