/*
 * Converts TagDetail to and from JSON objects. Reading accepts JSON null for both keys and records
 * in a bit mask which keys appeared. It uses the plain constructor when both appeared, or the
 * cached defaults constructor when either is missing. Writing always emits id and then name.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * The boxed Long type lets JSON null be read into id and written back out.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<TagDetail>? = null

    override fun fromJson(reader: JsonReader): TagDetail {
        // Each cleared bit marks a property present in the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // An explicit null clears the bit too, so id becomes null rather than the default
                // 0; only a missing key gives 0.
                id = nullableLongAdapter.fromJson(reader)
                mask0 = mask0 and 0x01.inv()
            }
            1 -> {
                name = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x02.inv()
            }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with the low two bits cleared, meaning both keys appeared.
        if (mask0 == 0xfffffffc.toInt()) {
            return TagDetail(
                id,
                name
            )
        } else {
            val localConstructor: Constructor<TagDetail> = this.constructorRef ?:
                    TagDetail::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also{this.constructorRef = it}
            // For example, an empty object leaves mask0 at -1, so both properties come from the
            // defaults: id 0 and name empty text.
            return localConstructor.newInstance(
                id,
                name,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TagDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Capacity 31 equals the length of GeneratedJsonAdapter(TagDetail).
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("TagDetail").append(')')
        }
}
