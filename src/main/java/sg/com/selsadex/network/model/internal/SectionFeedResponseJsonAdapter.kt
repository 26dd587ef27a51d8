/*
 * Converts between JSON objects and SectionFeedResponse with Moshi, reading "code", "message",
 * "data" and "pagination" and writing the same keys back. fromJson records in a bit mask which
 * keys appeared. If all four appeared, it calls the ordinary constructor. Otherwise it calls a
 * cached reflective constructor that takes the mask and fills in defaults for the absent keys. The
 * nested adapters are fetched once from Moshi and shared by both directions.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionFeedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionFeedResponse>() {
    /**
     * selectName returns a key's index in this list, and that index picks the branch in fromJson,
     * so the order here must match the branches; the JSON key "data" fills the listCard property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message",
            "data", "pagination")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableListOfCardsAdapter: JsonAdapter<List<Cards>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Cards::class.java), emptySet(),
            "listCard")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
            moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    @Volatile
    private var constructorRef: Constructor<SectionFeedResponse>? = null

    override fun fromJson(reader: JsonReader): SectionFeedResponse {
        var code: Int? = 0
        var message: String? = null
        var listCard: List<Cards>? = null
        var pagination: Pagination? = null
        // Starts with every bit set, and each recognized key clears its own bit (code 1, message
        // 2, data 4, pagination 8), so a bit still set means that key never appeared.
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
                    // A JSON null for "code" fails here instead of being stored, which is what
                    // lets the later cast to Int hold.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    listCard = nullableListOfCardsAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all four low bits gives 0xfffffff0. If only "code" and "data" arrived, the mask
        // is 0xfffffffa and the else branch runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return SectionFeedResponse(
                    code = code as Int,
                    message = message,
                    listCard = listCard,
                    pagination = pagination
                )
        } else {
            // This constructor takes the four properties plus the mask and a marker, and the mask
            // tells it which parameters get their default values, so the 0 and nulls passed for
            // missing keys are not kept.
            val localConstructor: Constructor<SectionFeedResponse> =
                    this.constructorRef ?: SectionFeedResponse::class.java.getDeclaredConstructor(
                    Integer.TYPE, String::class.java, List::class.java, Pagination::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached so that later calls skip the reflective lookup; concurrent callers may
                // each look it up and store the same constructor.
                this.constructorRef = it }
            return localConstructor.newInstance(
                    code,
                    message,
                    listCard,
                    pagination,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SectionFeedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("data")
        nullableListOfCardsAdapter.toJson(writer, value_.listCard)

        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)

        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length: a 21-character prefix, 19 characters of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("SectionFeedResponse").append(')')
        }
}
