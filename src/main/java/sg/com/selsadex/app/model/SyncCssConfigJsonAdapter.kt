/*
 * Reads and writes SyncCssConfig as a JSON object with four string keys, sharing one String
 * adapter for every value. fromJson matches key names through a prebuilt options table and records
 * in a bitmask which keys appeared. When all four keys appear it calls the primary constructor;
 * otherwise it calls the Kotlin defaults constructor, looked up by reflection once and then
 * cached. toJson writes all four keys in a fixed order.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for SyncCssConfig; falls back to the defaults constructor (found by reflection)
 * when some fields are missing from the JSON.
 */
class SyncCssConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SyncCssConfig>() {

    /**
     * The position of each name sets the selectName result from 0 to 3 used in fromJson, so
     * reordering these names would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "css_url_main", "css_url_day", "css_url_night", "css_version"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cssUrlMain")

    @Volatile
    private var constructorRef: Constructor<SyncCssConfig>? = null

    override fun fromJson(reader: JsonReader): SyncCssConfig {
        var cssUrlMain: String? = null
        var cssUrlDay: String? = null
        var cssUrlNight: String? = null
        var cssVersion: String? = null
        // Starts with all bits set. Each key found clears its own bit, so any bit still set marks
        // a parameter that should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, unlike an absent key, which only leaves
                    // its bit set.
                    cssUrlMain = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cssUrlMain", "css_url_main", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    cssUrlDay = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cssUrlDay", "css_url_day", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    cssUrlNight = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cssUrlNight", "css_url_night", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    cssVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cssVersion", "css_version", reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with the low four bits cleared is -16, which means every key was present. Example: if
        // only css_version is given, the mask is -1 and not 8, which is -9, so the first three
        // parameters take their defaults.
        if (mask == -16) {
            return SyncCssConfig(
                cssUrlMain = cssUrlMain!!,
                cssUrlDay = cssUrlDay!!,
                cssUrlNight = cssUrlNight!!,
                cssVersion = cssVersion!!
            )
        } else {
            // The constructor is cached after the first lookup. Concurrent callers may each do the
            // lookup, which only repeats the same reflection.
            val constructor = constructorRef ?: run {
                SyncCssConfig::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Null arguments in defaulted slots are ignored because their mask bits are set. The
            // trailing null fills the marker parameter.
            return constructor.newInstance(
                cssUrlMain, cssUrlDay, cssUrlNight, cssVersion, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SyncCssConfig?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("css_url_main")
        stringAdapter.toJson(writer, value.cssUrlMain)
        writer.name("css_url_day")
        stringAdapter.toJson(writer, value.cssUrlDay)
        writer.name("css_url_night")
        stringAdapter.toJson(writer, value.cssUrlNight)
        writer.name("css_version")
        stringAdapter.toJson(writer, value.cssVersion)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("SyncCssConfig").append(')')
    }
}
