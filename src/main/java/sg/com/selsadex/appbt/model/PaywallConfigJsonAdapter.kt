/*
 * Converts PaywallConfig to and from a JSON object with six string fields under snake_case keys.
 * Reading matches each key by index against the options table, stores its string and clears one
 * bit of a mask. Unknown keys are skipped, and a JSON null for a known key throws. After the
 * object ends, the mask chooses between the plain constructor and a reflective defaults
 * constructor, whose lookup is cached in constructorRef.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaywallConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PaywallConfig>() {
  /**
   * The order of these names fixes the index that selectName returns, so the when branches and
   * mask bits in fromJson depend on it and must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscribe_text", "title",
      "details", "subscribe_button_text", "subscribe_button_color",
      "terms_and_conditions_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscribeText")

  @Volatile
  private var constructorRef: Constructor<PaywallConfig>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PaywallConfig").append(')') }

  override fun fromJson(reader: JsonReader): PaywallConfig {
    var subscribeText: String? = null
    var title: String? = null
    var details: String? = null
    var subscribeButtonText: String? = null
    var subscribeButtonColor: String? = null
    var termsAndConditionsText: String? = null
    // Every bit starts set and branch i clears bit i. For example, reading only title and details
    // clears bits 1 and 2, which leaves 0xfffffff9.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            // A repeated key overwrites the earlier value, and since its bit is already cleared
            // nothing else changes.
            subscribeText = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("subscribeText", "subscribe_text", reader)
            mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
            title = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("title", "title", reader)
            mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
            details = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("details", "details", reader)
            mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
            subscribeButtonText = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("subscribeButtonText", "subscribe_button_text", reader)
            mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
            subscribeButtonColor = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("subscribeButtonColor", "subscribe_button_color", reader)
            mask = mask and 0xffffffef.toInt()
        }
        5 -> {
            termsAndConditionsText = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("termsAndConditionsText", "terms_and_conditions_text",
                    reader)
            mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with its low six bits cleared, so this holds only when all six keys were
    // read, and the !! below cannot fail.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PaywallConfig(
          subscribeText!!,
          title!!,
          details!!,
          subscribeButtonText!!,
          subscribeButtonColor!!,
          termsAndConditionsText!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PaywallConfig> = this.constructorRef ?:
          PaywallConfig::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Absent fields go in as null alongside the mask, whose set bits tell the defaults
      // constructor which parameters to replace; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          subscribeText,
          title,
          details,
          subscribeButtonText,
          subscribeButtonColor,
          termsAndConditionsText,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaywallConfig?) {
    // Null is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscribe_text")
    stringAdapter.toJson(writer, value_.subscribeText)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("details")
    stringAdapter.toJson(writer, value_.details)
    writer.name("subscribe_button_text")
    stringAdapter.toJson(writer, value_.subscribeButtonText)
    writer.name("subscribe_button_color")
    stringAdapter.toJson(writer, value_.subscribeButtonColor)
    writer.name("terms_and_conditions_text")
    stringAdapter.toJson(writer, value_.termsAndConditionsText)
    writer.endObject()
  }
}
