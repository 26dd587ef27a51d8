/*
 * Converts between JSON objects and SectionMenuData values for Moshi, using the same scheme as
 * SectionJsonAdapter over six keys. Reading records each key it finds by clearing a bit in a mask.
 * When all six arrive, the plain constructor runs. Otherwise a cached reflective default-argument
 * constructor fills the missing properties from SectionMenuData's declared defaults. Writing emits
 * all six keys in table order, and no key accepts JSON null.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionMenuDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SectionMenuData>() {
    /**
     * Set on the first read that lacks some key; volatile so one thread's lookup is seen by
     * others, and a race only repeats getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<SectionMenuData>? = null

    /**
     * Index order fixes both the when branch and the mask bit, from code at 0x1 to level at 0x20.
     * It differs from Section's table, where level is index 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "name",
            "feed",
            "type",
            "icon",
            "level",
        )

    /**
     * Shared by all five String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "level",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(SectionMenuData)"

    override fun fromJson(reader: JsonReader): SectionMenuData {
        var code: String? = null
        var name: String? = null
        var feed: String? = null
        var type: String? = null
        var icon: String? = null
        // When level is absent, this 0 is not used: bit 0x20 stays set, and the constructor's
        // declared default is substituted.
        var level: Int = 0
        // Each set bit marks a property that was not read; those take the constructor's defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present-but-null key fails at once through Util.unexpectedNull; a missing
                    // key is tolerated and later defaulted.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    feed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "feed",
                        "feed",
                        reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "icon",
                        "icon",
                        reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "level",
                        "level",
                        reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0x3f is bits 0 to 5, so this matches only when all six keys were read. For example,
        // {"code":"a","level":2} leaves mask0 at 0x21.inv(), which takes the reflective path,
        // where name, feed, type and icon get their defaults.
        if (mask0 == 0x3f.inv()) {
            return SectionMenuData(
                code = code as String,
                name = name as String,
                feed = feed as String,
                type = type as String,
                icon = icon as String,
                level = level,
            )
        }
        // The signature is the six properties in declaration order, one Int mask and the marker
        // type; it must follow any change to SectionMenuData's constructor.
        val localConstructor: Constructor<SectionMenuData> = this.constructorRef
            ?: SectionMenuData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Nulls for unread Strings never reach the object, because their set mask bits make the
        // constructor use defaults; the final null fills the marker slot.
        return localConstructor.newInstance(
            code,
            name,
            feed,
            type,
            icon,
            level,
            mask0,
            null,
        )
    }

    /**
     * Always writes all six keys with non-null values, so reading the output back clears every bit
     * and takes the plain-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: SectionMenuData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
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
}
