/*
 * Maps NavigationItem to JSON using the snake_case keys icon_url and is_visible. fromJson skips
 * unknown keys, rejects null values and records which properties were read in a bit mask. A full
 * set goes to the primary constructor, and any other set goes to the cached reflective defaults
 * constructor. toJson writes every property under the same four keys.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Moshi Generated Code
class NavigationItemJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<NavigationItem>() {
  /**
   * These are JSON names, not property names, and the index order 0–3 matches the when branches in
   * fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("title", "icon_url", "url", "is_visible")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * The primitive boolean type is requested because isVisible is a non-null Boolean.
   */
  private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isVisible")

  @Volatile
  private var constructorRef: Constructor<NavigationItem>? = null

  @OptIn(ExperimentalStdlibApi::class)
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NavigationItem").append(')')
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): NavigationItem {
    var title: String? = null
    var icon: String? = null
    var url: String? = null
    // The initial false has no effect, because bit 3 of the mask decides whether this value or the
    // default is used.
    var isVisible: Boolean? = false
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)

          mask = mask and 1.inv()
        }
        1 -> {
          // The error names both the property, icon, and the JSON key, icon_url, so failures point
          // at the input field.
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon_url",
              reader)

          mask = mask and 2.inv()
        }
        2 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)

          mask = mask and 4.inv()
        }
        3 -> {
          isVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVisible",
              "is_visible", reader)

          mask = mask and 8.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -16, meaning bits 0–3 are all cleared. For example, input with only title and
    // url gives -1 & ~1 & ~4 = 0xfffffffa, so icon becomes "" and isVisible becomes false.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters of the primary constructor are provided
      @Suppress("UNCHECKED_CAST")
      return NavigationItem(
        title = title as String,
        icon = icon as String,
        url = url as String,
        isVisible = isVisible as Boolean,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NavigationItem> =
          this.constructorRef ?:
          NavigationItem::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      // The argument order must match the getDeclaredConstructor parameter list above: four
      // properties, then the mask, then null for the marker.
      return localConstructor.newInstance(
          title,
          icon,
          url,
          isVisible,
          mask,
          null)
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: NavigationItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are always written, so defaulted values also appear in the output.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon_url")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("is_visible")
    booleanAdapter.toJson(writer, value_.isVisible)
    writer.endObject()
  }
}
