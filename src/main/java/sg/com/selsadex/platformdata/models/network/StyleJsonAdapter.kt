/*
 * Converts JSON objects to and from Style through Moshi delegate adapters. fromJson reads up to
 * five known keys, recording in a bit mask which ones appeared. If all five appeared it calls the
 * Style constructor directly; otherwise it uses a reflectively found defaults constructor that
 * takes the mask. That constructor is cached in a shared field across calls. toJson always writes
 * all five keys in a fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Style>() {
  /**
   * The key order here fixes the indices selectName returns, from backgroundColor at 0 to variant
   * at 4, and the when branches in fromJson rely on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
      "displayDate", "title", "categoryBackgroundColor", "variant")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "backgroundColor")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "displayDate")

  private val horizontalSnippetCarouselVariantTypeAdapter:
      JsonAdapter<HorizontalSnippetCarouselVariantType> =
      moshi.adapter(HorizontalSnippetCarouselVariantType::class.java, emptySet(), "variant")

  /**
   * Filled on first use; if two threads race, each just repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Style>? = null

  /**
   * Yields "GeneratedJsonAdapter(Style)", which is 21 + 5 + 1 = 27 characters, the initial
   * capacity.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Style").append(')')
    }

  override fun fromJson(reader: JsonReader): Style {
    // Starts with all bits set; each key read clears its bit (backgroundColor 0x1, displayDate
    // 0x2, title 0x4, categoryBackgroundColor 0x8, variant 0x10), so a bit still set marks an
    // absent key.
    var index = -1
    var backgroundColor: String? = null
    var displayDate: Boolean? = false
    var title: String? = null
    var categoryBackgroundColor: String? = null
    var variant: HorizontalSnippetCarouselVariantType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to a default; a repeated key
          // overwrites the earlier value.
          backgroundColor = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
          index = index and 0x1.inv()
        }
        1 -> {
          displayDate = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("displayDate", "displayDate", reader)
          index = index and 0x2.inv()
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
          index = index and 0x4.inv()
        }
        3 -> {
          categoryBackgroundColor = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categoryBackgroundColor", "categoryBackgroundColor",
              reader)
          index = index and 0x8.inv()
        }
        4 -> {
          variant = horizontalSnippetCarouselVariantTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("variant", "variant", reader)
          index = index and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with its low five bits cleared, so every key was read. If only title
    // arrives, index is 0xfffffffb and the reflective branch runs.
    if (index == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Style(
          backgroundColor = backgroundColor!!,
          displayDate = displayDate!!,
          title = title!!,
          categoryBackgroundColor = categoryBackgroundColor!!,
          variant = variant!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      val localConstructor = this.constructorRef ?:
          Style::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, HorizontalSnippetCarouselVariantType::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask marks which arguments take their declared defaults, and the trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(
          backgroundColor,
          displayDate,
          title,
          categoryBackgroundColor,
          variant,
          index,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Style?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("displayDate")
    booleanAdapter.toJson(writer, value_.displayDate)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("categoryBackgroundColor")
    stringAdapter.toJson(writer, value_.categoryBackgroundColor)
    writer.name("variant")
    horizontalSnippetCarouselVariantTypeAdapter.toJson(writer, value_.variant)
    writer.endObject()
  }
}
