/*
 * Converts a JSON object with the string fields id, sourceId and source into an External, and back
 * again. fromJson reads the fields in any order and skips unknown names. It records in a bit mask
 * which of the three fields it saw. When all three are present it calls the constructor directly;
 * otherwise it uses a reflective constructor that takes the mask and a marker, looked up once and
 * then cached. toJson writes all three names in a fixed order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExternalJsonAdapter(moshi: Moshi) :
    JsonAdapter<External>() {
    /**
     * Indices 0, 1 and 2 select the matching branches in fromJson and the bits 1, 2 and 4 cleared
     * there, so this order must stay in step with both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sourceId", "source")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Set on the first fromJson call that lacks a field, and reused after that; volatile makes a
     * value stored by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<External>? = null
    public override fun fromJson(reader: JsonReader): External {
        var localId: String? = null
        var localSourceId: String? = null
        var localSource: String? = null
        // Starts as -1, with every bit set. Each field that is read clears its own low bit, so
        // after parsing, the low three bits stay set only for fields that were absent.
        var specialized = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null is rejected here with an exception; it does not count as leaving
                    // the field unset.
                    localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    specialized = specialized and 1.inv()
                }
                1 -> {
                    localSourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId",
                        "sourceId", reader)
                    specialized = specialized and 2.inv()
                }
                2 -> {
                    localSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
                        reader)
                    specialized = specialized and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 1, 2 and 4 cleared, meaning all three fields were read. For
        // example, JSON holding only id and source leaves 0xfffffffa, so the reflective path runs.
        return if(specialized == 0xfffffff8.toInt())
            External(
                id = localId as String,
                sourceId = localSourceId as String,
                source = localSource as String
            ) else run {
            val localConstructor: Constructor<External> = this.constructorRef ?: run {
                val constructorConstructor : Constructor<External> =
                    External::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorConstructor
                constructorConstructor
            }
            localConstructor.newInstance(
            localId,
            localSourceId,
            localSource,
            specialized,
            null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: External?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("sourceId")
        stringAdapter.toJson(writer, value_.sourceId)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(External)"

}
