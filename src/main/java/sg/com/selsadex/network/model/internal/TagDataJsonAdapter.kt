/*
 * Converts TagData to and from JSON objects. Reading clears one mask bit per recognised key and
 * rejects JSON null for any of the three. It builds TagData directly when all keys appeared, or
 * otherwise through the reflected, cached defaults constructor. Writing always emits id, name and
 * feed.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "feed")

    /**
     * Built for the primitive long type, matching the non-null id property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Volatile
    private var constructorRef: Constructor<TagData>? = null

    override fun fromJson(reader: JsonReader): TagData {
        // Each cleared bit marks a property present in the JSON; set bits fall back to defaults.
        var mask0 = -1
        // Starts at 0 rather than null because the defaults constructor takes a primitive long,
        // and reflection cannot pass null into a primitive parameter; when id is absent, the set
        // bit makes this 0 ignored anyway.
        var id: Long? = 0
        reader.beginObject()
        var name: String? = null
        var feed: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown keys are dropped along with their values.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                mask0 = mask0 and 0x01.inv()
            }
            1 -> {
                // Empty text is kept as it is; only JSON null is refused.
                name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                mask0 = mask0 and 0x02.inv()
            }
            2 -> {
                feed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed",
                    reader)
                mask0 = mask0 and 0x04.inv()
            }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0x01, 0x02 and 0x04 cleared, so all three keys were read and
        // the casts cannot fail.
        if (mask0 == 0xfffffff8.toInt()) {
            return TagData(
                id as Long,
                name as String,
                feed as String
            )
        } else {
            val localConstructor: Constructor<TagData> = this.constructorRef ?:
                    TagData::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also{this.constructorRef = it}
            // For example, JSON with only name gives mask0 0xfffffffd, so id becomes 0 and feed
            // empty text from the declared defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                name,
                feed,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TagData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("feed")
        stringAdapter.toJson(writer, value_.feed)
        writer.endObject()
    }

    /**
     * Capacity 29 equals the length of GeneratedJsonAdapter(TagData).
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("TagData").append(')')
        }
}
