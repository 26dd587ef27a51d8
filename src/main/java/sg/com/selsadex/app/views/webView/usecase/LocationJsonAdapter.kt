/*
 * Converts a Location to and from a JSON object whose keys match its ten properties, handing each
 * value to a nested Moshi adapter built once in the constructor. fromJson matches keys against a
 * fixed option table, records in a bit mask which keys it saw, then builds the result with the
 * plain constructor when all were present, or otherwise with Kotlin's default-arguments
 * constructor, looked up by reflection and cached. toJson writes every property under its key in
 * declaration order.
 */
package sg.com.selsadex.app.views.webView.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * class to help with JSON deserialization
 *
 */
class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    /**
     * Key order fixes the index selectName returns, so each position must match its branch in
     * fromJson; reordering or inserting a key would shift values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "open_url",
        "open_article",
        "open_tag",
        "open_login_page",
        "open_register_page",
        "open_subscribe_page",
        "open_keyword",
        "open_section",
        "position",
        "send_analytic"
    )
    /**
     * One String adapter serves all five string keys; the name argument is only used in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "open_url")
    private val nullableOpenTagAdapter: JsonAdapter<OpenTag?> =
        moshi.adapter(OpenTag::class.java, emptySet(), "open_tag")
    private val nullableOpenKeywordAdapter: JsonAdapter<OpenKeyword?> =
        moshi.adapter(OpenKeyword::class.java, emptySet(), "open_keyword")
    private val nullableOpenSectionAdapter: JsonAdapter<OpenSection?> =
        moshi.adapter(OpenSection::class.java, emptySet(), "open_section")
    /**
     * Requesting the boxed Integer type yields an adapter that can return null, matching the
     * nullable position property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")
    private val nullableSendAnalyticAdapter: JsonAdapter<SendAnalytic?> =
        moshi.adapter(SendAnalytic::class.java, emptySet(), "send_analytic")
    /**
     * Lazily filled cache of the reflective constructor; volatile so a value stored by one thread
     * is visible to others, while a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Location>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Location" + ")"
    }

    override fun fromJson(reader: JsonReader): Location {
        var openUrl: String? = null
        var openArticle: String? = null
        var openTag: OpenTag? = null
        var openLoginPage: String? = null
        var openRegisterPage: String? = null
        var openSubscribePage: String? = null
        var openKeyword: OpenKeyword? = null
        var openSection: OpenSection? = null
        var position: Int? = null
        var sendAnalytic: SendAnalytic? = null
        // Starts with all 32 bits set; reading key i clears bit i (0 through 9), so a bit still
        // set afterwards means that property was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the option table are skipped along with their values instead of
                    // failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    openUrl = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null counts as present; a
                    // repeated key overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    openArticle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    openTag = nullableOpenTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    openLoginPage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    openRegisterPage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    openSubscribePage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    openKeyword = nullableOpenKeywordAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    openSection = nullableOpenSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    sendAnalytic = nullableSendAnalyticAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with exactly the low ten bits cleared, meaning every key appeared, so the
        // values go straight to the primary constructor.
        if (mask0 == -1024) {
            return Location(
                openUrl,
                openArticle,
                openTag,
                openLoginPage,
                openRegisterPage,
                openSubscribePage,
                openKeyword,
                openSection,
                position,
                sendAnalytic
            )
        } else {
            // Reads the volatile cache once; if empty, finds the constructor Kotlin generates for
            // default arguments, whose extra Int and marker parameters carry the mask, and stores
            // it.
            val localConstructorRef = constructorRef
            val constructor: Constructor<Location> = localConstructorRef ?: Location::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                OpenTag::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                OpenKeyword::class.java,
                OpenSection::class.java,
                Integer::class.java,
                SendAnalytic::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            // Example: an object holding only open_url leaves mask0 at -2, so bits 1 to 9 stay set
            // and the constructor substitutes the declared defaults for those nine parameters
            // while keeping the parsed open_url.
            return constructor.newInstance(
                openUrl,
                openArticle,
                openTag,
                openLoginPage,
                openRegisterPage,
                openSubscribePage,
                openKeyword,
                openSection,
                position,
                sendAnalytic,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all ten keys; for a null property the nested adapter emits a JSON null, which
        // Moshi's writer drops together with its name unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("open_url")
        nullableStringAdapter.toJson(writer, value_.open_url)
        writer.name("open_article")
        nullableStringAdapter.toJson(writer, value_.open_article)
        writer.name("open_tag")
        nullableOpenTagAdapter.toJson(writer, value_.open_tag)
        writer.name("open_login_page")
        nullableStringAdapter.toJson(writer, value_.open_login_page)
        writer.name("open_register_page")
        nullableStringAdapter.toJson(writer, value_.open_register_page)
        writer.name("open_subscribe_page")
        nullableStringAdapter.toJson(writer, value_.open_subscribe_page)
        writer.name("open_keyword")
        nullableOpenKeywordAdapter.toJson(writer, value_.open_keyword)
        writer.name("open_section")
        nullableOpenSectionAdapter.toJson(writer, value_.open_section)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("send_analytic")
        nullableSendAnalyticAdapter.toJson(writer, value_.send_analytic)
        writer.endObject()
    }
}
