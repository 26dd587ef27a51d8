/*
 * Converts SyncCssConfig to and from a JSON object with the keys css_url_main, css_url_day,
 * css_url_night and css_version, using Moshi. fromJson reads each known key through one shared
 * String adapter, rejects JSON null, skips unknown keys and records in a bitmask which keys it
 * saw. When all four keys appear, it calls the primary constructor directly. Otherwise it uses a
 * cached reflective handle to Kotlin's synthetic default-argument constructor and passes it the
 * mask. toJson always writes all four keys.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyncCssConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SyncCssConfig>() {
    /**
     * The order of these names sets the indexes 0 to 3 that selectName returns and the when
     * branches match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "css_url_main",
        "css_url_day",
        "css_url_night",
        "css_version"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cssUrlMain")

    /**
     * Volatile makes a constructor looked up on one thread visible to other threads; a race
     * between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SyncCssConfig>? = null

    override fun fromJson(reader: JsonReader): SyncCssConfig {
        var cssUrlMain: String? = null
        var cssUrlDay: String? = null
        var cssUrlNight: String? = null
        var cssVersion: String? = null
        // Each bit marks a field that was not present and needs its default value
        var mask0 = -1
        reader.beginObject()
        @Suppress("LoopWithTooManyJumpStatements")
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here instead of falling back to the field's
                    // default.
                    cssUrlMain = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cssUrlMain", "css_url_main", reader)
                    // Clearing bit 0 marks cssUrlMain as supplied, so its default is not applied.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    cssUrlDay = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cssUrlDay", "css_url_day", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    cssUrlNight = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cssUrlNight", "css_url_night", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    cssVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cssVersion", "css_version", reader)
                    mask0 = mask0 and 8.inv()
                }
                else -> {
                    // Skipping both the name and the value of an unrecognised key lets extra
                    // fields pass through without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, so every key was seen. If only css_url_main
        // and css_version arrive, the mask is -1 & ~1 & ~8 = -10, and parsing takes the reflective
        // path.
        if (mask0 == -16) {
            return SyncCssConfig(
                cssUrlMain as String, cssUrlDay as String,
                cssUrlNight as String, cssVersion as String
            )
        }
        // The lookup runs only the first time some key is missing; later calls reuse the cached
        // constructor.
        val localConstructor: Constructor<SyncCssConfig> = this.constructorRef
            ?: SyncCssConfig::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Absent fields are passed as null, and each bit still set in the mask makes the
        // constructor use that parameter's default. The trailing null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(cssUrlMain, cssUrlDay, cssUrlNight, cssVersion, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SyncCssConfig?) {
        // Only non-null values are written; a nullable value needs the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("css_url_main")
        stringAdapter.toJson(writer, value_.cssUrlMain)
        writer.name("css_url_day")
        stringAdapter.toJson(writer, value_.cssUrlDay)
        writer.name("css_url_night")
        stringAdapter.toJson(writer, value_.cssUrlNight)
        writer.name("css_version")
        stringAdapter.toJson(writer, value_.cssVersion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "SyncCssConfig" + ")"
}
