/*
 * Converts ArticleDetailResponse to and from a JSON object with keys "code", "data" and "message",
 * handing each value to the Moshi adapter for its type. fromJson tracks which keys appeared in a
 * bit mask. If all three keys were read, it calls the normal constructor. Otherwise it
 * reflectively calls the defaults constructor, cached in constructorRef, so absent keys take the
 * class defaults. toJson writes all three keys.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleDetailResponse>() {

    /**
     * The order matters: selectName returns the position of the matched name, 0 to 2, which picks
     * the branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "data",
        "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "code")

    private val articleDetailAdapter: JsonAdapter<ArticleDetail> =
        moshi.adapter(ArticleDetail::class.java, setOf(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "message")

    /**
     * Filled on first use. It is volatile so other threads see the cached value; a race only
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleDetailResponse>? = null

    override fun fromJson(reader: JsonReader): ArticleDetailResponse {
        var code: Int? = 0
        var data_: ArticleDetail? = null
        var message: String? = null
        // Bits 0, 1 and 2 stay set while code, data and message are unread. A bit still set tells
        // the defaults constructor to use that parameter's default.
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
                    // An explicit JSON null throws instead of falling back to the default. A
                    // repeated key overwrites the earlier value.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data_ = articleDetailAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was read. Example:
        // with only code and message present the mask is 0xfffffffa, bit 1 is still set, and data
        // takes its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are assigned, we can use the constructor
            ArticleDetailResponse(
                code!!,
                data_!!,
                message!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ArticleDetailResponse> =
                this.constructorRef ?: ArticleDetailResponse::class.java.getDeclaredConstructor(
                Int::class.java,
                ArticleDetail::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that the defaults constructor declares.
            localConstructor.newInstance(
                code,
                data_,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleDetailResponse?
    ) {
        // Nullable values must go through nullSafe(), which handles null before it reaches here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        articleDetailAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ArticleDetailResponse").append(')')
        }
}
