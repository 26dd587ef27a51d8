/*
 * Converts between JSON and StyleData with Moshi, handling strings, booleans and the
 * HorizontalSnippetCarouselVariantType enum through separate delegate adapters. fromJson tracks in
 * a bitmask which of the six keys it saw. If all six appeared it calls the normal constructor;
 * otherwise the Kotlin defaults constructor fills the rest from StyleData's declared defaults.
 * toJson always writes every property, so a round trip turns missing keys into explicit default
 * values.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import sg.com.selsadex.platformdata.models.network.HorizontalSnippetCarouselVariantType

class StyleDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StyleData>() {
  /**
   * Each name's position is its selectName index in fromJson, and the bit cleared there must match
   * StyleData's constructor parameter order, which this list follows.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "backgroundColor",
      "displayDate", "categoryBackgroundColor", "localHasLineBreak", "variant")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "displayDate")

  private val horizontalSnippetCarouselVariantTypeAdapter:
      JsonAdapter<HorizontalSnippetCarouselVariantType> =
      moshi.adapter(HorizontalSnippetCarouselVariantType::class.java, emptySet(), "variant")

  /**
   * Filled on the first call that takes the defaults path and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<StyleData>? = null

  override fun fromJson(reader: JsonReader): StyleData {
    var title: String? = null
    var backgroundColor: String? = null
    // These false placeholders are passed as primitive booleans to the defaults constructor. When
    // a key is absent, its mask bit makes StyleData use its own default, so a missing displayDate
    // still ends up true.
    var displayDate: Boolean? = false
    var categoryBackgroundColor: String? = null
    var localHasLineBreak: Boolean? = false
    // Left null when absent, and the defaults constructor then substitutes
    // HorizontalSnippetCarouselVariantType.DEFAULT.
    var variant: HorizontalSnippetCarouselVariantType? = null
    // Example: {"title":"A"} clears only bit 0, giving 0xfffffffe, so the other five properties
    // take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      @Suppress("UNUSED_VARIABLE")
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          backgroundColor = stringAdapter.fromJson(reader)
          if (backgroundColor == null) {
            throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          displayDate = booleanAdapter.fromJson(reader)
          if (displayDate == null) {
            throw Util.unexpectedNull("displayDate", "displayDate", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          categoryBackgroundColor = stringAdapter.fromJson(reader)
          if (categoryBackgroundColor == null) {
            throw Util.unexpectedNull("categoryBackgroundColor", "categoryBackgroundColor", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          localHasLineBreak = booleanAdapter.fromJson(reader)
          if (localHasLineBreak == null) {
            throw Util.unexpectedNull("localHasLineBreak", "localHasLineBreak", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          variant = horizontalSnippetCarouselVariantTypeAdapter.fromJson(reader)
          if (variant == null) {
            // A JSON null throws here instead of giving DEFAULT.
            throw Util.unexpectedNull("variant", "variant", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only true when all six keys were read; a key given twice still counts once, since clearing a
    // bit again changes nothing.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StyleData(
          title = title as String,
          backgroundColor = backgroundColor as String,
          displayDate = displayDate!!,
          categoryBackgroundColor = categoryBackgroundColor as String,
          localHasLineBreak = localHasLineBreak!!,
          variant = variant as HorizontalSnippetCarouselVariantType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<StyleData> = this.constructorRef ?:
          StyleData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
              HorizontalSnippetCarouselVariantType::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The seventh argument is the mask and the eighth fills the marker parameter, which is
      // passed as null.
      return localConstructor.newInstance(
          title,
          backgroundColor,
          displayDate,
          categoryBackgroundColor,
          localHasLineBreak,
          variant,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StyleData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including ones equal to their defaults.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("displayDate")
    booleanAdapter.toJson(writer, value_.displayDate)
    writer.name("categoryBackgroundColor")
    stringAdapter.toJson(writer, value_.categoryBackgroundColor)
    writer.name("localHasLineBreak")
    booleanAdapter.toJson(writer, value_.localHasLineBreak)
    writer.name("variant")
    horizontalSnippetCarouselVariantTypeAdapter.toJson(writer, value_.variant)
    writer.endObject()
  }

  /**
   * 31 is the exact length of "GeneratedJsonAdapter(StyleData)": 21 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StyleData").append(')')
    }
}
