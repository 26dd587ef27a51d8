/*
 * Converts between CardsResponse and a JSON object with keys "code", "message", "data" and
 * "pagination" for Moshi, using one value adapter per property type taken from the Moshi instance.
 * fromJson records in a bitmask which keys it has read. When all four keys are present it calls
 * the primary constructor. Otherwise it calls the Kotlin defaults constructor, which it looks up
 * once by reflection and then caches. toJson writes the four keys back in a fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CardsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardsResponse>() {

    /**
     * The order of these strings sets the index that selectName returns, so the when branches in
     * fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data", "pagination")

    /**
     * The JSON key "code" is read into and written from the status property through this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "status"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "message"
    )

    private val listOfCardsAdapter: JsonAdapter<List<Cards>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Cards::class.java), emptySet(),
        "data")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    /**
     * This is filled on the first read that lacks a key. Concurrent first calls may each do the
     * lookup, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<CardsResponse>? = null

    /**
     * A capacity of 35 is the exact length of the result: 21 characters for the prefix, 13 for the
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CardsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CardsResponse {

        var status = 0
        var message = null as String?
        var data = null as List<Cards>?
        var pagination = null as Pagination?
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "code",
                        reader)

                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
                        "message", reader)

                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    data = listOfCardsAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
                        "data", reader)

                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // An explicit JSON null is accepted here and still clears bit 3, so it counts
                    // as present.
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {

                    // Index -1 means a name outside options; skipping both the name and its value
                    // keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when the low four bits are all cleared; a document without "pagination"
        // leaves mask0 at 0xfffffff8 and takes the reflective branch.
        return if (mask0 == 0xfffffff0.toInt()) {
            CardsResponse(status, message!!, data!!, pagination)
        } else {
            val localConstructor: Constructor<CardsResponse> = this.constructorRef ?:
                CardsResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, List::class.java, Pagination::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // Bits still set in the mask tell the defaults constructor which parameters to replace
            // with their declared defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(status, message, data, pagination, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.status)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("data")
        listOfCardsAdapter.toJson(writer, value_.data)

        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)

        writer.endObject()
    }

}
