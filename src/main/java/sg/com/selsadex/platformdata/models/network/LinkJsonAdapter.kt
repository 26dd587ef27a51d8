/*
 * Converts Link to and from a JSON object with five string-valued keys, reading and writing all of
 * them through one shared String adapter from Moshi. fromJson clears one mask bit per key it
 * finds. If all five keys appeared, it builds the Link directly; otherwise it uses a cached
 * reflective constructor that gives each missing field its default. toJson always emits all five
 * keys in declaration order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Link>() {
    /**
     * selectName returns a key's position in this list, so the order must match branches 0 to 4
     * below; note the lowercase v in webviewUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("target", "id", "tagging",
            "endpoint", "webviewUrl")

    /**
     * One adapter serves all five fields because each of them is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "target")

    /**
     * Caches the reflective constructor after its first lookup so later calls skip
     * getDeclaredConstructor. Concurrent first calls may each do the lookup, and the last write is
     * kept.
     */
    @Volatile
    private var constructorRef: Constructor<Link>? = null

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): Link {
        var target: String? = null
        var id: String? = null
        var tagging: String? = null
        var endpoint: String? = null
        var webViewUrl: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any key throws through Util.unexpectedNull, which
                    // names both the property and the JSON key; only an absent key falls back to
                    // the empty-string default.
                    target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
                            "target", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    tagging = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagging",
                            "tagging", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    endpoint = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("endpoint", "endpoint", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    webViewUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("webViewUrl", "webviewUrl", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0 to 4 cleared, one per key. For a body holding only id, the mask
        // ends as 0xfffffffd, so the reflective constructor receives null for the other four
        // fields and their still-set bits make it use their defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Link(
                    target = target as String,
                    id = id as String,
                    tagging = tagging as String,
                    endpoint = endpoint as String,
                    webViewUrl = webViewUrl as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Link> = this.constructorRef ?:
                Link::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(
                    target,
                    id,
                    tagging,
                    endpoint,
                    webViewUrl,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Link?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target")
        stringAdapter.toJson(writer, value_.target)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("tagging")
        stringAdapter.toJson(writer, value_.tagging)
        writer.name("endpoint")
        stringAdapter.toJson(writer, value_.endpoint)
        writer.name("webviewUrl")
        stringAdapter.toJson(writer, value_.webViewUrl)
        writer.endObject()
    }

    /**
     * 26 is the exact length of the built text: 21 for the prefix, 4 for Link and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Link").append(')') }
}
