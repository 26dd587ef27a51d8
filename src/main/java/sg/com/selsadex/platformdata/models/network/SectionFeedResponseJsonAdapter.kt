/*
 * Converts between SectionFeedResponse and JSON objects keyed code, message, data and pagination.
 * fromJson reads each known key through a delegate adapter for its type and records in a bitmask
 * which keys were seen. If all four keys arrived, it calls the plain constructor. Otherwise it
 * reflectively calls the Kotlin default-argument constructor, so absent keys take the class's
 * defaults. toJson writes the four keys in a fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionFeedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SectionFeedResponse>() {
    /**
     * The key order fixes the indices that selectName returns: 0 is code, 1 message, 2 data and 3
     * pagination, and the when branches below depend on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data", "pagination")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val listOfCardsAdapter: JsonAdapter<List<Cards>> = moshi.adapter(Types.newParameterizedType(List::class.java, Cards::class.java), emptySet(), "listCard")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    @Volatile
    private var constructorRef: Constructor<SectionFeedResponse>? = null

    override fun fromJson(reader: JsonReader): SectionFeedResponse {
        var code: Int? = 0
        var message: String? = null
        var listCard: List<Cards>? = null
        var pagination: Pagination? = null
        // Every bit starts set, and each key read clears its bit (1 code, 2 message, 4 data, 8
        // pagination), so the bits still set mark the parameters that must take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys that are not in options are skipped together with their values, so
                    // extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = this.intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }

                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    listCard = this.listOfCardsAdapter.fromJson(reader)
                    if (listCard == null) {
                        // The JSON key is "data" but the property is listCard, so the error names
                        // both.
                        throw Util.unexpectedNull("listCard", "data", reader)
                    }

                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // An explicit JSON null is accepted here and still clears bit 8, so the
                    // constructor receives null instead of the default.
                    pagination = this.nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means the low four bits are all cleared, so every key was present.
        if (mask0 == -16) {
            return SectionFeedResponse(code!!, message!!, listCard!!, pagination)
        }
        // For example, a payload with only code and message gives mask0 = -1 & ~1 & ~2 = -4. Bits
        // 4 and 8 stay set, so the synthetic constructor fills listCard and pagination from their
        // defaults. The trailing int and marker parameters select that constructor.
        val localConstructor: Constructor<SectionFeedResponse> = this.constructorRef ?: SectionFeedResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, List::class.java, Pagination::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(code, message, listCard, pagination, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SectionFeedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        this.intAdapter.toJson(writer, value_.code)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        this.listOfCardsAdapter.toJson(writer, value_.listCard)
        writer.name("pagination")
        this.nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SectionFeedResponse)"
    }
}
