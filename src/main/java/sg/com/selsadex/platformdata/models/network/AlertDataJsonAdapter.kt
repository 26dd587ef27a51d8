/*
 * Moshi adapter that reads and writes AlertData, mapping the JSON key color onto backgroundColor.
 * fromJson stores each of the five known keys in a local and clears that key's mask bit. It then
 * builds the object directly when all five were read, or through the cached reflective defaults
 * constructor so that missing keys take their empty defaults. toJson writes all five keys in a
 * fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlertDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlertData>() {
  /**
   * Indexes 0 to 4 returned by selectName match the when branches and the mask bits 0x1 to 0x10
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("textColor", "color", "title",
      "url", "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "textColor")

  @Volatile
  private var constructorRef: Constructor<AlertData>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AlertData").append(')') }

  override fun fromJson(reader: JsonReader): AlertData {
    var textColor: String? = null
    var backgroundColor: String? = null
    var title: String? = null
    var url: String? = null
    var label: String? = null
    // Starts with every bit set; a bit still set when the defaults constructor is called tells it
    // to use the default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
                "textColor", reader)
            mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
            backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor",
                "color", reader)
            mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
            mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
            url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
            mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
            label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
                reader)
            mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 4 of -1 gives 0xFFFFFFE0, so this holds only when all five keys were
    // present, and the !! casts cannot meet null.
    if (mask0 == 0xFFFFFFE0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AlertData(
        textColor = textColor!!,
        backgroundColor = backgroundColor!!,
        title = title!!,
        url = url!!,
        label = label!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: AlertData::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: a body with only title and url leaves the mask at 0xFFFFFFF3, so textColor,
    // backgroundColor and label come from their defaults; the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
      textColor,
      backgroundColor,
      title,
      url,
      label,
      mask0,
      null
    )
  }

  /**
   * Empty strings are written as they are, so a round trip keeps every key even when fromJson
   * filled it from a default.
   */
  override fun toJson(writer: JsonWriter, value_: AlertData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("color")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
