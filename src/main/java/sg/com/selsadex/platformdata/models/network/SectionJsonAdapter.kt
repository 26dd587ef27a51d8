/*
 * Converts between JSON objects and Section values for Moshi. Reading walks the object's keys once
 * and matches each against a fixed name table. It stores the decoded value in a local and clears
 * that property's bit in a 32-bit mask, and it skips unknown keys. When all seventeen read
 * properties arrive, Section's ordinary constructor is called. Otherwise a default-argument
 * constructor, found reflectively and cached in a volatile field, receives the mask so that
 * missing properties take their defaults. Writing emits all seventeen keys in the same fixed
 * order, and subsections nest through a list adapter for Section.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Member adapters are obtained from moshi once, at construction, and reused for every read and
 * write, so the cached constructor is the only state that changes after that.
 */
class SectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Section>() {
    /**
     * Stays null until the first read that lacks some key; reads that supply every key never touch
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<Section>? = null

    /**
     * Index order here is load-bearing: selectName returns a key's position in this list, which
     * picks the when branch in fromJson and the bit (1 shl index) cleared in mask0. Inserting or
     * reordering a name means renumbering both; e.g. "url" is index 6 and clears 0x40.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "level",
            "feed",
            "endpoint",
            "pageName",
            "name",
            "url",
            "type",
            "icon",
            "textColor",
            "color",
            "iconActive",
            "iconDarkMode",
            "iconActiveDarkMode",
            "subsection",
            "keyword",
            "tagging",
        )

    /**
     * One adapter serves all thirteen required String properties; the property name given is just
     * the first one that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code",
    )

    /**
     * Built for the primitive int type, so a JSON null for level is rejected rather than read as
     * 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "level",
    )

    /**
     * Each element of subsection is decoded by the adapter moshi supplies for Section, so nested
     * menus are read recursively.
     */
    private val listOfSectionAdapter: JsonAdapter<List<Section>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Section::class.java,
        ),
        emptySet(),
        "subsection",
    )

    private val keywordAdapter: JsonAdapter<Keyword> = moshi.adapter(
        Keyword::class.java,
        emptySet(),
        "keyword",
    )

    /**
     * Differs from stringAdapter only in nullability: tagging is the one read property that
     * accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tagging",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(Section)"

    /**
     * Requires the reader to be at an object, and returns a Section or throws the exception built
     * by Util.unexpectedNull when a required key holds JSON null. Duplicate keys are accepted: the
     * last value wins, and its bit is already cleared.
     */
    override fun fromJson(reader: JsonReader): Section {
        var code: String? = null
        // If level is absent, this 0 is not what Section receives: its bit stays set, and the
        // default-argument constructor substitutes Section's own default.
        var level: Int = 0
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
        var tagging: String? = null
        // Each set bit marks a property that was not read; those take the constructor's defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Reached when the name is not in options; both key and value, including any
                    // nested structure, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present-but-null required key fails here at once, naming the property and
                    // the reader's path; an absent key is handled later through the mask instead.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    // The bit is cleared only after a non-null value is stored, which is what lets
                    // the all-present path below cast each local without a check.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "level",
                        "level",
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
                    endpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endpoint",
                        "endpoint",
                        reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    pageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageName",
                        "pageName",
                        reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "icon",
                        "icon",
                        reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "textColor",
                        "textColor",
                        reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "color",
                        "color",
                        reader
                    )
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    iconActive = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iconActive",
                        "iconActive",
                        reader
                    )
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    iconDarkMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iconDarkMode",
                        "iconDarkMode",
                        reader
                    )
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    iconActiveDarkMode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "iconActiveDarkMode",
                            "iconActiveDarkMode",
                            reader
                        )
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    subsection = listOfSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subsection",
                        "subsection",
                        reader
                    )
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    keyword = keywordAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "keyword",
                        "keyword",
                        reader
                    )
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    // Unlike the other keys, an explicit null is accepted and still clears bit 16,
                    // so "tagging": null yields a null tagging rather than the constructor's
                    // default; only an absent key gets the default.
                    tagging = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
            }
        }
        // Consumes the closing brace, so a caller such as the list adapter reading subsections
        // continues with the next element.
        reader.endObject()
        // 0x1ffff covers bits 0 to 16, one per read property, so this holds only when all
        // seventeen keys appeared. For example, JSON with every key except icon leaves 0x100 set
        // and takes the reflective path.
        if (mask0 == 0x1ffff.inv()) {
            // Every cast succeeds because a bit is cleared only once its local is non-null; source
            // is not passed, so Section's own default applies.
            return Section(
                code = code as String,
                level = level,
                feed = feed as String,
                endpoint = endpoint as String,
                pageName = pageName as String,
                name = name as String,
                url = url as String,
                type = type as String,
                icon = icon as String,
                textColor = textColor as String,
                color = color as String,
                iconActive = iconActive as String,
                iconDarkMode = iconDarkMode as String,
                iconActiveDarkMode = iconActiveDarkMode as String,
                subsection = subsection as List<Section>,
                keyword = keyword as Keyword,
                tagging = tagging,
            )
        }
        // The lookup is cached in constructorRef, which is volatile so other threads see it. A
        // race between threads only repeats the lookup. The parameters are the 18 properties in
        // declaration order (source, which this adapter does not read, as its default), then the Int bitmask and
        // the Kotlin default-argument marker. Any
        // change to Section's parameters must be mirrored here.
        val localConstructor: Constructor<Section> = this.constructorRef
            ?: Section::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Keyword::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Unread locals go in as null or 0 and are replaced by defaults wherever mask0 still has
        // their bit set. Bit 17, belonging to the eighteenth argument, is never cleared, so that
        // argument is always replaced by source's default. The trailing null fills the marker
        // slot.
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
            tagging,
            "",
            mask0,
            null,
        )
    }

    /**
     * Writes every property, including those equal to their defaults, in options order. Because
     * source is neither written nor read, it does not survive a write followed by a read through
     * this adapter. A null Section is rejected outright.
     */
    override fun toJson(writer: JsonWriter, value_: Section?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("feed")
        stringAdapter.toJson(writer, value_.feed)
        writer.name("endpoint")
        stringAdapter.toJson(writer, value_.endpoint)
        writer.name("pageName")
        stringAdapter.toJson(writer, value_.pageName)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("iconActive")
        stringAdapter.toJson(writer, value_.iconActive)
        writer.name("iconDarkMode")
        stringAdapter.toJson(writer, value_.iconDarkMode)
        writer.name("iconActiveDarkMode")
        stringAdapter.toJson(writer, value_.iconActiveDarkMode)
        writer.name("subsection")
        listOfSectionAdapter.toJson(writer, value_.subsection)
        writer.name("keyword")
        keywordAdapter.toJson(writer, value_.keyword)
        // tagging is passed even when null; whether the key then appears in the output depends on
        // the writer's serializeNulls setting.
        writer.name("tagging")
        nullableStringAdapter.toJson(writer, value_.tagging)
        writer.endObject()
    }
}
