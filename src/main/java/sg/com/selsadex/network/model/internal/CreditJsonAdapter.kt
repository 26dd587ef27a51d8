/*
 * Reads and writes Credit objects as JSON objects with the keys name, type and order. fromJson
 * tracks in a bitmask which keys appeared. It builds Credit directly only when all three are
 * present; otherwise it uses the default-argument constructor, found by reflection, so that
 * Credit's own defaults fill the gaps.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditJsonAdapter(moshi: Moshi) : JsonAdapter<Credit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "order")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "order")

    // Cached synthetic constructor used when some fields are absent and defaults must apply
    @Volatile
    private var constructorRef: Constructor<Credit>? = null

    override fun fromJson(reader: JsonReader): Credit {
        var name: String? = null
        var type: String? = null
        var order: Int? = null

        // Bits 0, 1 and 2 stand for name, type and order; a key clears its bit even when its value
        // is null, so an explicit null is kept while a missing key gets the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the presence of all three keys clears the low three bits, leaving 0xfffffff8.
        return if (mask0 == 0xfffffff8.toInt()) {
            Credit(
                    name = name,
                    type = type,
                    order = order
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef ?:
            Credit::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: {"order":null} leaves the mask at 0xfffffffb with the name and type bits
            // set, giving Credit("", "", null); the trailing null fills the
            // DefaultConstructorMarker slot.
            constructorRef.newInstance(
                    name,
                    type,
                    order,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Credit?) {
        // A null Credit is refused here; callers who need null output must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // All three keys are written in a fixed order; whether null values appear depends on the
        // writer's null-serialisation setting.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)

        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Credit").append(')')
    }
}
