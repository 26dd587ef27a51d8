/*
 * Converts between JSON objects and SectionMenuData with Moshi. fromJson records in a bitmask
 * which of the six names it has seen. It then calls the primary constructor if all six were
 * present. Otherwise it calls the Kotlin default-argument constructor, found by reflection and
 * cached, so that missing properties take their declared defaults. toJson rejects null and writes
 * every property.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionMenuDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SectionMenuData>() {
    /**
     * Each name's position is its case number in fromJson and its bit in mask0: code is 0x1, name
     * 0x2, and so on up to level at 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "feed", "type",
            "icon", "level")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

    @Volatile
    private var constructorRef: Constructor<SectionMenuData>? = null

    override fun fromJson(reader: JsonReader): SectionMenuData {
        var localCode: String? = null
        var localName: String? = null
        var localFeed: String? = null
        var localType: String? = null
        var localIcon: String? = null
        // Holds a value for the primitive parameter when level is absent. The default constructor
        // ignores it because level's mask bit stays set.
        var localLevel: Int? = 0
        // Starts with every bit set, and each name that is read clears its bit. Bits still set
        // among the low six mark the properties that take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its value, so the next iteration
                    // starts at the following name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here rather than falling back to the
                    // empty-string default.
                    localCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "code", "code", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    localName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    localFeed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed",
                            "feed", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    localType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    localIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                            "icon", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    localLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                            "level", reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All six fields present: call the primary constructor directly
        if (mask0 == -64) {
            // -64 is -1 with its low six bits (0x3F) cleared, so every local was assigned and the
            // casts and !! cannot fail.
            return SectionMenuData(
                    code = localCode as String,
                    name = localName as String,
                    feed = localFeed as String,
                    type = localType as String,
                    icon = localIcon as String,
                    level = localLevel!!,
            )
        } else {
            val localConstructor: Constructor<SectionMenuData> = this.constructorRef ?:
            SectionMenuData::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: JSON holding only code and level gives mask0 = -1 & ~0x1 & ~0x20 = -34. Its
            // set bits tell the constructor to use "" for name, feed, type and icon. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                    localCode,
                    localName,
                    localFeed,
                    localType,
                    localIcon,
                    localLevel,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SectionMenuData?) {
        // Null is refused; callers who need it must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("feed")
        stringAdapter.toJson(writer, value_.feed)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(SectionMenuData)"; 37 is only the starting buffer capacity.
     */
    override fun toString(): String = StringBuilder(37).apply {
        append("GeneratedJsonAdapter")
        append('(')
        append("SectionMenuData")
        append(')')
    }.toString()
}
