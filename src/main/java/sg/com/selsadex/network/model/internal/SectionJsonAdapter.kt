/*
 * Converts between JSON objects and Section, a node with sixteen properties whose "subsection" key
 * holds a list of further Section objects. fromJson reads keys in any order into locals and marks
 * each one as seen by clearing a bit in a mask. After the object closes, it calls the ordinary
 * constructor when all sixteen keys were present, and otherwise a cached reflective constructor
 * that substitutes defaults for the absent ones. toJson writes the same sixteen keys back in
 * option order, handing each value to an adapter fetched once from Moshi.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Section>() {
    /**
     * selectName returns a key's position in this list, and each position is tied to one branch
     * and one mask bit in fromJson, so reordering or inserting names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "level", "feed",
            "endpoint", "pageName", "name", "url", "type", "icon", "textColor", "color",
            "iconActive", "iconDarkMode", "iconActiveDarkMode", "subsection", "keyword")

    /**
     * Shared by the thirteen String properties, from code through iconActiveDarkMode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "level")

    /**
     * List elements are decoded by the adapter Moshi supplies for Section, so nested subsections
     * are parsed to whatever depth the JSON has.
     */
    private val nullableListOfSectionAdapter: JsonAdapter<List<Section>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java),
            emptySet(), "subsection")

    private val nullableKeywordAdapter: JsonAdapter<Keyword?> = moshi.adapter(Keyword::class.java,
            emptySet(), "keyword")

    /**
     * Holds the reflective constructor after the first partial object, so the lookup runs once per
     * adapter; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Section>? = null

    override fun fromJson(reader: JsonReader): Section {
        var code: String? = null
        // 0 is a placeholder for a missing "level". In that case its mask bit stays set and the
        // constructor replaces the 0.
        var level: Int? = 0
        var feed: String? = null
        var endpoint: String? = null
        var pageName: String? = null
        var name: String? = null
        var url: String? = null
        var type: String? = null
        var icon: String? = null
        var textColor: String? = null
        var color: String? = null
        var iconActive: String? = null
        var iconDarkMode: String? = null
        var iconActiveDarkMode: String? = null
        var subsection: List<Section>? = null
        var keyword: Keyword? = null
        // Sixteen flags, one per property in option order, from bit 1 for code up to bit 32768 for
        // keyword; a cleared bit means the key was read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice: the later value wins and its bit simply
            // stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // level is the only property whose JSON null is refused; the read fails with
                    // an error naming "level" and the reader's path instead of storing null.
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                            "level", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    feed = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    endpoint = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    pageName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    iconActive = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    iconDarkMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    iconActiveDarkMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    subsection = nullableListOfSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    keyword = nullableKeywordAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all sixteen low bits leaves 0xffff0000. A payload with just "code" and "name"
        // leaves 0xffffffde, so it takes the reflective branch with fourteen bits still set.
        if (mask0 == 0xffff0000.toInt()) {
            // The level as Int cast cannot fail here, because reaching this branch means "level"
            // was read, and that read rejects null.
            return Section(
                    code = code,
                    level = level as Int,
                    feed = feed,
                    endpoint = endpoint,
                    pageName = pageName,
                    name = name,
                    url = url,
                    type = type,
                    icon = icon,
                    textColor = textColor,
                    color = color,
                    iconActive = iconActive,
                    iconDarkMode = iconDarkMode,
                    iconActiveDarkMode = iconActiveDarkMode,
                    subsection = subsection,
                    keyword = keyword
                )
        } else {
            // The parameter list mirrors the sixteen properties in declaration order, followed by
            // an int for the mask and the default-constructor marker; Integer.TYPE stands where
            // the property is a primitive int.
            val localConstructor: Constructor<Section> = this.constructorRef ?:
                    Section::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Keyword::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which parameters to replace with defaults, so the
            // null locals and placeholder level passed for absent keys are not kept; the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                    code,
                    level,
                    feed,
                    endpoint,
                    pageName,
                    name,
                    url,
                    type,
                    icon,
                    textColor,
                    color,
                    iconActive,
                    iconDarkMode,
                    iconActiveDarkMode,
                    subsection,
                    keyword,
                    mask0,
                    null
                )
        }
    }

    /**
     * Each of the sixteen keys is handed to the writer in option order, null values included, and
     * subsection recurses through the list adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Section?) {
        // A null Section is refused outright rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)

        writer.name("level")
        intAdapter.toJson(writer, value_.level)

        writer.name("feed")
        nullableStringAdapter.toJson(writer, value_.feed)

        writer.name("endpoint")
        nullableStringAdapter.toJson(writer, value_.endpoint)

        writer.name("pageName")
        nullableStringAdapter.toJson(writer, value_.pageName)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)

        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value_.textColor)

        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)

        writer.name("iconActive")
        nullableStringAdapter.toJson(writer, value_.iconActive)

        writer.name("iconDarkMode")
        nullableStringAdapter.toJson(writer, value_.iconDarkMode)

        writer.name("iconActiveDarkMode")
        nullableStringAdapter.toJson(writer, value_.iconActiveDarkMode)

        writer.name("subsection")
        nullableListOfSectionAdapter.toJson(writer, value_.subsection)

        writer.name("keyword")
        nullableKeywordAdapter.toJson(writer, value_.keyword)

        writer.endObject()
    }

    /**
     * 29 is the exact length of the result: a 21-character prefix, the 7-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Section").append(')')
        }
}
