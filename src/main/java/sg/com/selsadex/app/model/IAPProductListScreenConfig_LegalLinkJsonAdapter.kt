/*
 * Converts a legal link, a JSON object with string fields legalLinksText and legalLinksUrl, to and
 * from JSON. fromJson walks the object once, skipping unrecognised keys, decoding each known value
 * with the shared string adapter and clearing that field's bit in mask0. After endObject the mask
 * decides how the object is built. If both bits are cleared it uses the plain constructor;
 * otherwise it uses the mask-taking constructor, found by reflection once and cached, which
 * applies declared defaults.
 */
package sg.com.selsadex.app.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class IAPProductListScreenConfig_LegalLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IAPProductListScreenConfig.LegalLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("legalLinksText",
      "legalLinksUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "legalLinksText")

  /**
   * This field is volatile so that a constructor stored by one thread is seen by other threads;
   * until it is set, each fallback call looks the constructor up again.
   */
  @Volatile
  private var constructorRef: Constructor<IAPProductListScreenConfig.LegalLink>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "IAPProductListScreenConfig.LegalLink" +
      ")"

  override fun fromJson(reader: JsonReader): IAPProductListScreenConfig.LegalLink {
    var legalLinksText: String? = null
    var legalLinksUrl: String? = null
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
          // A JSON null for either field throws via Util.unexpectedNull rather than defaulting,
          // and a repeated key simply replaces the earlier value.
          legalLinksText = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("legalLinksText", "legalLinksText", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          legalLinksUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("legalLinksUrl", "legalLinksUrl", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: an object with only legalLinksUrl clears bit 1 alone, leaving 0xfffffffe, so the
    // else branch passes that mask and legalLinksText takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return IAPProductListScreenConfig.LegalLink(
        legalLinksText!!,
        legalLinksUrl!!)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<IAPProductListScreenConfig.LegalLink> = this.constructorRef
          ?: IAPProductListScreenConfig.LegalLink::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        legalLinksText,
        legalLinksUrl,
        mask0,
        null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: IAPProductListScreenConfig.LegalLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("legalLinksText")
    stringAdapter.toJson(writer, value_.legalLinksText)
    writer.name("legalLinksUrl")
    stringAdapter.toJson(writer, value_.legalLinksUrl)
    writer.endObject()
  }
}
