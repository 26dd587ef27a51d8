/*
 * Converts TopicDetail to and from JSON, where the keys code, name and weight each map to a string
 * property of the same name. fromJson reads every value with one shared String adapter and rejects
 * explicit nulls. It records the keys it saw in a bit mask, which chooses between the direct
 * constructor and a cached reflective defaults constructor. toJson writes all three keys.
 */
package sg.com.selsadex.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopicDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<TopicDetail>() {
    /**
     * The when branches in fromJson rely on these indices: code 0, name 1, weight 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "name", "weight")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            setOf<Annotation?>(), "code"
        )

    /**
     * The defaults constructor is resolved lazily and reused. A race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TopicDetail>? =
        null

    override fun fromJson(reader: JsonReader): TopicDetail {
        var code: String? = null
        var name: String? = null
        var weight: String? = null
        // Each property read clears its bit; -8 means every property was present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = this.stringAdapter.fromJson(reader)
                    // A JSON null is rejected even though the property has a default. Only a
                    // missing key yields the empty string.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }

                    mask = mask and 1.inv()
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }

                    mask = mask and 2.inv()
                }
                2 -> {
                    weight = this.stringAdapter.fromJson(reader)
                    if (weight == null) {
                        throw Util.unexpectedNull("weight", "weight", reader)
                    }

                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the three low bits of -1 gives -8, which means all keys were present.
        if (mask == -8) {
            return TopicDetail(code as String, name as String, weight as String)
        } else {
            // For example, if only "code" arrives, mask is -2. The defaults constructor then gives
            // name and weight their declared "" and ignores the nulls passed for them.
            var constructor: Constructor<TopicDetail>? = this.constructorRef

            if (constructor == null) {
                constructor = TopicDetail::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }

            return constructor.newInstance(code, name, weight, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TopicDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("weight")
        this.stringAdapter.toJson(writer, value_.weight)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 33 equals the length of "GeneratedJsonAdapter(TopicDetail)".
        return buildString(33) {
            this.append("GeneratedJsonAdapter")
                .append('(').append("TopicDetail").append(')')
        }
    }
}
