/*
 * Converts between JSON objects and WidgetSponsorLogo values for Moshi. fromJson reads the four
 * string names with one shared adapter, fails on a JSON null for any of them, and marks each name
 * it sees in a bit mask. When all four are seen it calls the constructor directly. Otherwise the
 * default-argument constructor, looked up once and cached, fills the absent fields with their
 * declared defaults. toJson writes all four strings in a fixed order.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetSponsorLogoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetSponsorLogo>() {

    /**
     * The positions give the branch numbers: name is 0, logo 1, logoDark 2 and website 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "logo", "logoDark", "website")

    /**
     * One adapter serves all four properties because each one is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<WidgetSponsorLogo>? = null

    /**
     * The capacity of 39 is the exact length of GeneratedJsonAdapter(WidgetSponsorLogo).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WidgetSponsorLogo").append(')')
    }

    override fun fromJson(reader: JsonReader): WidgetSponsorLogo {
        var name: String? = null
        var logo: String? = null
        var logoDark: String? = null
        var website: String? = null
        // Bits 0 to 3 track name, logo, logoDark and website; a set bit means that name never
        // appeared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // JSON null is refused rather than replaced with the default, so {"name":null}
                    // fails while a missing name does not.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    logo = stringAdapter.fromJson(reader)
                    if (logo == null) {
                        throw Util.unexpectedNull("logo", "logo", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    logoDark = stringAdapter.fromJson(reader)
                    if (logoDark == null) {
                        throw Util.unexpectedNull("logoDark", "logoDark", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    website = stringAdapter.fromJson(reader)
                    if (website == null) {
                        throw Util.unexpectedNull("website", "website", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Skips unrecognized keys and their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"name":"A","website":"B"} clears bits 0 and 3, giving mask0 = -10. The else
        // branch then runs, so logo and logoDark come from their defaults.
        return if (mask0 == -0x10) {
            WidgetSponsorLogo(
                name = name as String,
                logo = logo as String,
                logoDark = logoDark as String,
                website = website as String
            )
        } else {
            val ctor = constructorRef ?: WidgetSponsorLogo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The null placeholders for absent fields are ignored because their mask bits are set;
            // the last null is the DefaultConstructorMarker.
            ctor.newInstance(name, logo, logoDark, website, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetSponsorLogo?) {
        if (value_ == null) {
            // Rejects a null WidgetSponsorLogo; wrapping the adapter with nullSafe() writes JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four strings are written, even when they hold their default values.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        
        writer.name("logoDark")
        stringAdapter.toJson(writer, value_.logoDark)
        
        writer.name("website")
        stringAdapter.toJson(writer, value_.website)
        
        writer.endObject()
    }
}
