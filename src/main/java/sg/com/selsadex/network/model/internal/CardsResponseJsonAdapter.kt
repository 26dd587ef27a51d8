/*
 * Converts CardsResponse objects to and from JSON objects with the keys code, message, data and
 * pagination, where the code key holds the status property. fromJson walks the object once, hands
 * each known key to its nested adapter and records in a bitmask which keys appeared. toJson writes
 * the four keys in a fixed order through the same adapters. When any key is missing, the bitmask
 * routes construction through Kotlin's synthetic default-argument constructor, which is found by
 * reflection once and cached.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardsResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data",
            "pagination")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableListOfCardsAdapter: JsonAdapter<List<Cards>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Cards::class.java), emptySet(),
                    "data")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
            moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    // Cached synthetic constructor used when some fields are absent and defaults must apply
    @Volatile
    private var constructorRef: Constructor<CardsResponse>? = null

    override fun fromJson(reader: JsonReader): CardsResponse {
        // Starts at 0 rather than null so the reflective call still gets a primitive int when code
        // is absent; the mask then makes the constructor use its own default.
        var status: Int? = 0
        var message: String? = null
        var data: List<Cards>? = null
        var pagination: Pagination? = null

        // Every bit starts set, and each key read clears its own bit, from bit 0 for code to bit 3
        // for pagination; the bits still set tell the synthetic constructor which parameters take
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for code is rejected with an error naming both the property and
                    // the key, while the other keys keep a null value as read.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "code", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    data = nullableListOfCardsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when all four keys appear is the mask exactly 0xfffffff0; for example,
        // {"code":200,"data":[]} gives 0xfffffffa, with the message and pagination bits still set,
        // and takes the reflective path.
        return if (mask0 == 0xfffffff0.toInt()) {
            CardsResponse(
                    status = status!!,
                    message = message,
                    data = data,
                    pagination = pagination
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef ?:
            CardsResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, List::class.java, Pagination::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            constructorRef.newInstance(
                    status,
                    message,
                    data,
                    pagination,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Writes the status under the code key, mirroring how fromJson reads it.
        writer.name("code")
        intAdapter.toJson(writer, value_.status)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("data")
        nullableListOfCardsAdapter.toJson(writer, value_.data)

        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CardsResponse").append(')')
    }
}
