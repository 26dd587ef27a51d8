/*
 * Reads and writes BrightcoveInfoConfig as a JSON object with account and policy keys. fromJson
 * reads each recognised key, throws on an explicit null and records in a bitmask which keys
 * appeared. When both appeared it calls the constructor directly; otherwise it reflectively calls
 * the defaults constructor with the mask, so missing keys take their empty-string defaults. That
 * constructor is looked up once and cached.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrightcoveInfoConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BrightcoveInfoConfig>() {
    /**
     * Key order fixes selectName's results: 0 for account, 1 for policy.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "policy")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "account"
    )

    @Volatile
    private var constructorRef: Constructor<BrightcoveInfoConfig>? = null

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("BrightcoveInfoConfig").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BrightcoveInfoConfig {
        reader.beginObject()
        var account: String? = null
        var policy: String? = null
        // A set bit means that parameter is still missing: bit 0 is account, bit 1 is policy.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    account = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "account",
                            "account",
                            reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    policy = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("policy", "policy", reader)
                    mask0 = mask0 and 2.inv() }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading both keys clears bits 0 and 1 of -1, giving exactly 0xfffffffc.
        if (mask0 == 0xfffffffc.toInt()) { // All parameters
            return BrightcoveInfoConfig(
                account = account as String,
                policy = policy as String,
            )
        }
        // The field is volatile, so another thread sees a cached constructor; a racing duplicate
        // lookup only stores an equivalent one.
        var localConstructor: Constructor<BrightcoveInfoConfig>? = constructorRef
        if (localConstructor == null) {
            localConstructor = BrightcoveInfoConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        // The trailing null fills the marker parameter. If only account was read, bit 1 stays set
        // and policy gets its empty default.
        return localConstructor.newInstance(
            account,
            policy,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrightcoveInfoConfig?) {
        // Null is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        stringAdapter.toJson(writer, value_.account)
        writer.name("policy")
        stringAdapter.toJson(writer, value_.policy)
        writer.endObject()
    }
}
