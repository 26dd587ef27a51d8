/*
 * Converts UGCCampaign to and from JSON objects with Moshi. fromJson matches keys against a fixed
 * name list, skips unknown keys, and clears one mask bit per property read. With all six present
 * it calls the primary constructor; otherwise a cached reflective default-argument constructor
 * fills absent properties from their defaults. toJson writes all six keys in order, including null
 * ones.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UGCCampaignJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UGCCampaign>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clickableText",
      "mailId", "mailTitle", "mailBody", "title", "type")

  /**
   * Used for clickableText and title, the two properties that accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "clickableText")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "mailId")

  @Volatile
  private var constructorRef: Constructor<UGCCampaign>? = null

  override fun fromJson(reader: JsonReader): UGCCampaign {
    var mask0 = -1
    var clickableText: String? = null
    var mailId: String? = null
    var mailTitle: String? = null
    var mailBody: String? = null
    var title: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is stored and its bit still cleared, so an explicit null overrides any
          // default instead of counting as missing.
          clickableText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A null mailId throws rather than falling back to a default; the same holds for
          // mailTitle, mailBody and type.
          mailId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mailId", "mailId", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          mailTitle = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mailTitle", "mailTitle", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mailBody = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mailBody", "mailBody", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          type = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is bits 0 to 5 cleared. Without a "title" key, bit 4 stays set, giving
    // 0xffffffd0, so the reflective path supplies title's default.
    if (mask0 == 0xffffffc0.toInt()) {
      return UGCCampaign(
          clickableText = clickableText,
          mailId = mailId!!,
          mailTitle = mailTitle!!,
          mailBody = mailBody!!,
          title = title,
          type = type!!
      )
    } else {
      // Parameter types must match the constructor exactly: six Strings, then the int mask and the
      // marker; the first lookup is stored in constructorRef for later calls.
      val localConstructor: Constructor<UGCCampaign> = this.constructorRef ?:
          UGCCampaign::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(clickableText, mailId, mailTitle, mailBody, title, type,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UGCCampaign?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null clickableText is written as JSON null; whether the writer keeps or drops the key
    // depends on its serializeNulls setting.
    writer.name("clickableText")
    nullableStringAdapter.toJson(writer, value_.clickableText)
    writer.name("mailId")
    stringAdapter.toJson(writer, value_.mailId)
    writer.name("mailTitle")
    stringAdapter.toJson(writer, value_.mailTitle)
    writer.name("mailBody")
    stringAdapter.toJson(writer, value_.mailBody)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * Capacity 33 matches the result length: 20 + 1 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter").append('('
      ).append("UGCCampaign").append(')') }
}
