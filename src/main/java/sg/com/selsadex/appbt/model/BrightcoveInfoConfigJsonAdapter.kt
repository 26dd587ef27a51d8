/*
 * Converts BrightcoveInfoConfig to and from a JSON object with account and policy keys. fromJson
 * records which keys appeared in a bitmask. When both keys appeared it uses the plain constructor;
 * when one is missing it uses the Kotlin defaults constructor so the missing field gets its
 * declared default. toJson always writes both keys.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BrightcoveInfoConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrightcoveInfoConfig>() {
  /**
   * selectName returns the index in this list, so 0 means account and 1 means policy; unknown
   * names give -1 and are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account", "policy")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "account")

  @Volatile
  private var constructorRef: Constructor<BrightcoveInfoConfig>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BrightcoveInfoConfig").append(')') }

  override fun fromJson(reader: JsonReader): BrightcoveInfoConfig {
    var account: String? = null
    var policy: String? = null
    // All bits start set, and reading a key clears its bit (account is bit 0, policy is bit 1), so
    // bits still set mark fields to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          account = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
              "account", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          policy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policy", "policy",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc (-4) means both bits were cleared. If only account appeared, mask0 is -2 and
    // policy falls back to its empty default.
    if (mask0 == 0xfffffffc.toInt()) {
      return BrightcoveInfoConfig(
        account = account as String,
        policy = policy as String
      )
    }
    // The constructor is found by reflection once and cached; its trailing Int takes the mask and
    // the marker argument is passed as null.
    val localConstructor = this.constructorRef ?:
        BrightcoveInfoConfig::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        account,
        policy,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: BrightcoveInfoConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    stringAdapter.toJson(writer, value.account)
    writer.name("policy")
    stringAdapter.toJson(writer, value.policy)
    writer.endObject()
  }
}
