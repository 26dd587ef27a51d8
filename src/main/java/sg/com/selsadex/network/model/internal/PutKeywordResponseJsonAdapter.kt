/*
 * Maps PutKeywordResponse to and from a JSON object keyed "aovisitorid", "code" and "message".
 * Both string properties share one nullable string adapter, while code uses the Int adapter and
 * rejects null. Each key read clears its bit in mask0. A complete object goes straight to the
 * constructor, and any missing key sends construction through the reflectively found defaults
 * constructor, cached in constructorRef.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PutKeywordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PutKeywordResponse>() {
    /**
     * Index order gives aovisitorid bit 0x1, code 0x2 and message 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aovisitorid", "code", "message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "aovisitorid")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    @Volatile
    private var constructorRef: Constructor<PutKeywordResponse>? = null

    override fun fromJson(reader: JsonReader): PutKeywordResponse {
        var aovisitorid: String? = null
        // Placeholder only; if "code" is absent, its set bit makes the defaults constructor use
        // the declared 0.
        var code: Int? = 0
        var message: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aovisitorid = this.nullableStringAdapter.fromJson(reader)
                    // A JSON null here still counts as present, so aovisitorid stays null instead
                    // of "".
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    code = this.intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown keys have both name and value consumed so the loop stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":5} leaves mask0 at 0xfffffffd, so the reflective call yields
        // aovisitorid "" and message "" with code 5.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PutKeywordResponse(
                aovisitorid = aovisitorid,
                code = code!!,
                message = message
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("RedundantVisibilityModifier")
            val localConstructor: Constructor<PutKeywordResponse> = this.constructorRef ?:
                    PutKeywordResponse::class.java.getDeclaredConstructor(String::class.java,
                    Integer.TYPE, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
            // Argument order matches the declared constructor: the properties, then the mask, then
            // null for the marker.
            return localConstructor.newInstance(
                aovisitorid,
                code,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PutKeywordResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aovisitorid")
        this.nullableStringAdapter.toJson(writer, value_.aovisitorid)
        writer.name("code")
        this.intAdapter.toJson(writer, value_.code)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 40 equals the length of "GeneratedJsonAdapter(PutKeywordResponse)".
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PutKeywordResponse").append(')')
    }
}
