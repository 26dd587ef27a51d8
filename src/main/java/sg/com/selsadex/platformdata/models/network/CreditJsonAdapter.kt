/*
 * Reads and writes Credit as a JSON object with keys "name", "type" and "order". fromJson tracks
 * the keys it has seen in a bitmask. When all three appear it calls the primary constructor.
 * Otherwise a defaults constructor, found by reflection and cached, fills each absent property
 * with the "" or 0 declared in Credit.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CreditJsonAdapter(moshi: Moshi) : JsonAdapter<Credit>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "order"
    )

    @Volatile
    private var constructorRef: Constructor<Credit>? = null

    override fun toString(): String =
        buildString(28) {
            append("GeneratedJsonAdapter(").append("Credit").append(')')
        }

    override fun fromJson(reader: JsonReader): Credit {

        var name = null as String?
        var type = null as String?
        var order = 0
        // Bits 0, 1 and 2 stand for name, type and order, and each is cleared when its key is
        // read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here even though the property has a default; only an
                    // absent key leads to the default.
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)

                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                        reader)

                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    order = intAdapter.fromJson(reader) ?: throw unexpectedNull("order", "order",
                        reader)

                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"x"}, mask0 ends at 0xfffffffe, which is not 0xfffffff8, so the defaults
        // constructor sets type to "" and order to 0.
        return if (mask0 == 0xfffffff8.toInt()) {
            Credit(name!!, type!!, order)
        } else {
            // The parameters are Credit's three properties, then the Int mask, then the marker,
            // which is the shape of Kotlin's synthetic defaults constructor.
            val localConstructor: Constructor<Credit> = this.constructorRef ?:
                Credit::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            localConstructor.newInstance(name, type, order, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Credit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written for a non-null value, including ones that equal their
        // defaults.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("order")
        intAdapter.toJson(writer, value_.order)

        writer.endObject()
    }

}
