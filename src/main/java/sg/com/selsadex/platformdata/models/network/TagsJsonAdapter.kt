/*
 * Turns a JSON object with "name" and "urlPath" keys into a Tags and writes a Tags back out as
 * such an object, both through one shared String adapter. In fromJson, a bit mask tracks which
 * keys appeared. When both appear, the two-argument constructor is called. Otherwise a reflective
 * constructor that also takes that mask is looked up once, cached in constructorRef and reused on
 * later reads.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Extension of [JsonAdapter] for type [Tags].
 *
 */
class TagsJsonAdapter(moshi: Moshi) : JsonAdapter<Tags>() {
    /**
    * Options for this JsonAdapter.
    *
    */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "urlPath")

    /**
    * Adapter for primitive type String.
    *
    */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Tags>? = null

    override fun fromJson(reader: JsonReader): Tags {
        var name: String? = null
        var urlPath: String? = null
        // Every bit starts set; each key read clears its own bit, so any bit still set marks a
        // parameter that was not read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of being replaced by a default. A repeated
                    // key overwrites the earlier value.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    urlPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlPath", "urlPath", reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this holds only when both keys were read. If only
        // "name" was read, mask0 is -2, and bit 1 goes to the constructor below for urlPath.
        if (mask0 == -4) {
            return Tags(name!!, urlPath!!)
        } else {
            // The field is read once into a local so that the null check and its use see the same
            // value. Threads racing on the first read may each do the lookup, and the later write
            // replaces the earlier one.
            val localConstructor: Constructor<Tags>? = constructorRef
            val constructor: Constructor<Tags> =
                localConstructor ?: (Tags::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it })
            return constructor.newInstance(name, urlPath, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Tags?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("urlPath")
        stringAdapter.toJson(writer, value_.urlPath)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 is the exact length of "GeneratedJsonAdapter(Tags)".
        return buildString(26) {
            append("GeneratedJsonAdapter(")
            append("Tags")
            append(')')
        }
    }
}
