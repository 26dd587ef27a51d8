/*
 * Reads and writes Sash as a JSON object with a single style key, and hands the nested value to
 * the Style adapter obtained from Moshi. fromJson records in mask0 whether style was read. When it
 * was, Sash is built directly. When it is missing, the defaults constructor is found by reflection
 * once, cached in constructorRef, and given the mask. toJson always writes the style key.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SashJsonAdapter(moshi: Moshi) : JsonAdapter<Sash>() {
  private val options: JsonReader.Options = JsonReader.Options.of("style")

  private val styleAdapter: JsonAdapter<Style> = moshi.adapter(Style::class.java, emptySet(),
      "style")

  @Volatile
  private var constructorRef: Constructor<Sash>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Sash").append(')') }

  override fun fromJson(reader: JsonReader): Sash {
    var mask0 = -1
    var style: Style? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          style = styleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
              reader)
          // Clear the default bit for style.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input {} leaves mask0 at -1, so construction falls through to the reflective
    // defaults constructor with mask -1.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were read, invoke the constructor directly.
      return Sash(
          style = style!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Sash> = this.constructorRef ?:
        Sash::class.java.getDeclaredConstructor(Style::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        /* style = */
        style,
        /* mask = */
        mask0,
        /* constructorMarker = */
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sash?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("style")
    styleAdapter.toJson(writer, value_.style)
    writer.endObject()
  }
}
