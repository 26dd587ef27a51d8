/*
 * Converts PdfRadaeeInfoConfig to and from a JSON object keyed company, email and license_key.
 * Each read records in a three-bit mask which keys appeared, and a JSON null for any of them
 * throws. When a key is missing, a reflectively found constructor, cached after its first lookup,
 * supplies the class's empty-string default for it.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PdfRadaeeInfoConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PdfRadaeeInfoConfig>() {
  /**
   * Index order here (company 0, email 1, license_key 2) must match the when branches and mask
   * bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company", "email",
      "license_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "company")

  @Volatile
  private var constructorRef: Constructor<PdfRadaeeInfoConfig>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PdfRadaeeInfoConfig").append(')') }

  override fun fromJson(reader: JsonReader): PdfRadaeeInfoConfig {
    var company: String? = null
    var email: String? = null
    var licenseKey: String? = null
    // Bits 0 to 2 track company, email and licenseKey, and all three are cleared only when every
    // key was read.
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
            company = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("company", "company", reader)
            mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
            email = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("email", "email", reader)
            mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
            licenseKey = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("licenseKey", "license_key", reader)
            mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"company":"A"} clears only bit 0, giving 0xfffffffe, so this branch is skipped and
    // email and licenseKey fall back to "".
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PdfRadaeeInfoConfig(
          company!!,
          email!!,
          licenseKey!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PdfRadaeeInfoConfig> = this.constructorRef ?:
          PdfRadaeeInfoConfig::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Null arguments stand for absent fields, which the constructor replaces with "" wherever
      // their mask bit is set; the final null fills the marker parameter.
      return localConstructor.newInstance(
          company,
          email,
          licenseKey,
          mask,
          null
      )
    }
  }

  /**
   * Writes all three keys unconditionally, empty strings included, in the same order as the
   * options table.
   */
  override fun toJson(writer: JsonWriter, value_: PdfRadaeeInfoConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company")
    stringAdapter.toJson(writer, value_.company)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("license_key")
    stringAdapter.toJson(writer, value_.licenseKey)
    writer.endObject()
  }
}
