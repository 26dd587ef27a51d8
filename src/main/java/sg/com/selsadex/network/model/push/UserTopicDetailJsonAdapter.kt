/*
 * Decodes and encodes UserTopicDetail with Moshi, sharing one string adapter across all three
 * properties. fromJson accepts the names in any order, throws on an explicit null, and skips
 * unknown names. It clears one mask bit for each property it reads. After the object closes, the
 * mask decides whether to call the constructor directly or through a cached reflected defaults
 * constructor. toJson writes the three properties in a fixed order.
 */
package sg.com.selsadex.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class UserTopicDetailJsonAdapter(moshi: Moshi) : JsonAdapter<UserTopicDetail>() {
    /**
     * Indexes 0, 1 and 2 from selectName line up with mask bits 0, 1 and 2, which are cleared
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("key", "value", "weight")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<UserTopicDetail>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(UserTopicDetail)") }

    override fun fromJson(reader: JsonReader): UserTopicDetail {
        reader.beginObject()
        var key: String? = null
        var value_: String? = null
        var weight: String? = null
        // Bits 0 to 2 start set. Each stays set while its property is missing, which tells the
        // defaults constructor to use that property's empty-string default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                            "key", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    weight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
                            "weight", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 cleared, so all three properties were read. For example,
        // {"key":"a","weight":"3"} clears bits 0 and 2 of -1, giving 0xfffffffa. The else branch
        // then runs and value falls back to empty.
        if (mask0 == 0xfffffff8.toInt()) {
            return UserTopicDetail(
                key = key as String,
                value = value_ as String,
                weight = weight as String
            )
        } else {
            // The reflected constructor takes the three strings, the mask and a marker. It is
            // looked up once and then kept in constructorRef.
            val constructorRef = this.constructorRef ?:
            UserTopicDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructorRef.newInstance(key, value_, weight, mask0, null)
        }
    }

    /**
     * Always emits all three names, even when a property holds its empty default.
     */
    override fun toJson(writer: JsonWriter, value_: UserTopicDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("weight")
        stringAdapter.toJson(writer, value_.weight)
        writer.endObject()
    }
}
