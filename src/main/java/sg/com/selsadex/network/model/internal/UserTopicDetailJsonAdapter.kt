/*
 * Converts UserTopicDetail to and from a JSON object for Moshi, using one string adapter for all
 * three properties. fromJson tracks in a bitmask which keys appeared. It calls the primary
 * constructor when all three did, and otherwise the cached defaults constructor through
 * reflection, so missing keys become empty strings. toJson writes key, value and weight in that
 * order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserTopicDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTopicDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "weight")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<UserTopicDetail>? = null

    override fun fromJson(reader: JsonReader): UserTopicDetail {
        var key: String? = null
        var value: String? = null
        var weight: String? = null
        // Starts with all bits set; reading key, value or weight clears bit 0, 1 or 2.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    // None of the three properties accepts JSON null; an explicit null fails with
                    // a JsonDataException even though the property has a default.
                    if (key == null) throw Util.unexpectedNull("key", "key", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    value = stringAdapter.fromJson(reader)
                    // The error names the property value__ alongside the JSON key value.
                    if (value == null) throw Util.unexpectedNull("value__", "value", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    weight = stringAdapter.fromJson(reader)
                    if (weight == null) throw Util.unexpectedNull("weight", "weight", reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 are all clear. For example, with only key present the mask
        // is 0xFFFFFFFE, so value and weight fall back to empty strings through the branch below.
        if (mask == 0xFFFFFFF8.toInt()) {
            return UserTopicDetail(key!!, value!!, weight!!)
        } else {
            // Cached after the first lookup; its parameters are the three strings, the mask and
            // the marker.
            val localConstructor: Constructor<UserTopicDetail> = this.constructorRef
                ?: UserTopicDetail::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                key,
                value,
                weight,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserTopicDetail?) {
        // Null input throws here, so callers that may pass null must wrap the adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("weight")
        stringAdapter.toJson(writer, value_.weight)
        writer.endObject()
    }

    /**
     * The capacity 37 matches the length of the appended text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(UserTopicDetail)") }
}
