/*
 * Reads and writes a RegexPattern as a JSON object with "pattern" and "route" string members.
 * Reading matches each name against a fixed option list and tracks which members arrived in a bit
 * mask. It then calls either the primary constructor or a reflective defaults constructor, so
 * absent members take their Kotlin default values.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi-style adapter for [RegexPattern].
 */
class RegexPatternJsonAdapter(moshi: Moshi) : JsonAdapter<RegexPattern>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pattern", "route")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pattern")

    @Volatile
    private var constructorRef: Constructor<RegexPattern>? = null

    override fun fromJson(reader: JsonReader): RegexPattern {
        var pattern: String? = null
        var route: String? = null
        // Each set bit marks a parameter not yet read; -1 sets every bit, and reading a member
        // clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pattern = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pattern", "pattern", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    route = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("route", "route", reader)
                    mask = mask and 0x00000002.inv()
                }
                -1 -> {
                    // Names outside the options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 means bits 0 and 1 are both cleared, so both members were read and the non-null
        // assertions hold.
        return if (mask == -4) {
            RegexPattern(pattern = pattern!!, route = route!!)
        } else {
            // Otherwise the defaults constructor fills each parameter whose bit is still set; for
            // example, reading only "route" leaves mask -3, so pattern becomes empty. The
            // looked-up constructor is stored for reuse on later calls.
            val ctor = constructorRef ?: RegexPattern::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            ctor.newInstance(pattern, route, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RegexPattern?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("pattern")
        stringAdapter.toJson(writer, value.pattern)
        writer.name("route")
        stringAdapter.toJson(writer, value.route)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegexPattern)"
}
