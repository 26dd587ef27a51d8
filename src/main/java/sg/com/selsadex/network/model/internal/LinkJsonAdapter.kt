/*
 * Reads and writes Link as a JSON object with the keys target, id, tagging and webviewUrl, the
 * last mapped to the webViewUrl property. One nullable string adapter serves target and id, and
 * one non-null string adapter serves tagging and webviewUrl. fromJson clears one mask bit per key
 * it reads. When any key is missing, it falls back to the cached default-arguments constructor, so
 * absent keys become empty strings. toJson writes all four keys in that order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "target",
        "id",
        "tagging",
        "webviewUrl",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "target",
    )

    /**
     * Shared by tagging and webviewUrl; the fromJson branches turn a null it returns into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tagging",
    )

    @Volatile
    private var constructorRef: Constructor<Link>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Link").append(')')
    }

    override fun fromJson(reader: JsonReader): Link {
        reader.beginObject()
        var target: String? = null
        var id: String? = null
        var tagging: String? = null
        var webViewUrl: String? = null
        // The bits are 1 for target, 2 for id, 4 for tagging and 8 for webviewUrl.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null stays null rather than becoming the empty-string
                    // default, because the bit is still cleared.
                    target = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    tagging = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagging",
                        "tagging", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // The error reports both the property name webViewUrl and the JSON key
                    // webviewUrl.
                    webViewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webViewUrl",
                        "webviewUrl", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all four bits gives 0xfffffff0. Example: {"target":null,"tagging":"x"} leaves
        // mask0 at 0xfffffffa, so id and webViewUrl take an empty string while target stays null.
        if (mask0 == 0xfffffff0.toInt()) {
            return Link(
                target = target,
                id = id,
                tagging = tagging!!,
                webViewUrl = webViewUrl!!,
            )
        } else {
            // Looked up once and cached; the four String types, the int mask and the marker match
            // the signature of the synthetic constructor.
            val localConstructor = constructorRef ?:
                Link::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                target,
                id,
                tagging,
                webViewUrl,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Link?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target")
        nullableStringAdapter.toJson(writer, value_.target)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("tagging")
        stringAdapter.toJson(writer, value_.tagging)
        writer.name("webviewUrl")
        stringAdapter.toJson(writer, value_.webViewUrl)
        writer.endObject()
    }
}
