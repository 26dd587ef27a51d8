/*
 * Converts Display to and from a JSON object with six keys: one shared boolean adapter handles the
 * five flags and a string adapter handles type. While decoding, each recognised key clears its own
 * bit in a mask, and unknown keys are skipped. When all six keys appeared, the data class is
 * constructed directly. Otherwise a default-aware constructor, found by reflection once and then
 * cached, takes the mask and fills each missing field from the class defaults. Encoding writes
 * every field in a fixed order, defaults included.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisplayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Display>() {
  /**
   * Each name's position here is both the index selectName returns and the mask bit that the
   * matching branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articleMedia", "comment", "type",
      "brandedContent", "sponsoredContent", "updatedTimestamp")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "articleMedia")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<Display>? = null

  override fun fromJson(reader: JsonReader): Display {
    var articleMedia: Boolean? = false
    var comment: Boolean? = false
    var type: String? = null
    var brandedContent: Boolean? = false
    var sponsoredContent: Boolean? = false
    // A value here reaches the constructor only when its bit is still set, and then the
    // constructor ignores it in favour of the class default. So if updatedTimestamp is missing
    // from the input, it still ends up true, not false.
    var updatedTimestamp: Boolean? = false
    // Bits 0 to 5 follow the option order, from articleMedia to updatedTimestamp.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null for any of the six keys throws instead of taking the default.
          articleMedia = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("articleMedia", "articleMedia", reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          comment = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("comment", "comment", reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          brandedContent = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("brandedContent", "brandedContent", reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          sponsoredContent = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sponsoredContent", "sponsoredContent", reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        5 -> {
          updatedTimestamp = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("updatedTimestamp", "updatedTimestamp", reader)
          mask0 = mask0 and (0xffffffdf).toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits cleared. Input with only type gives 0xfffffffb, which leaves
    // bits 0, 1, 3, 4 and 5 set, so those five flags take their defaults.
    if (mask0 == 0xffffffc0.toInt()) {
      // Every defaulted property was read, so the primary constructor can be called directly
      return Display(
          articleMedia = articleMedia as Boolean,
          comment = comment as Boolean,
          type = type as String,
          brandedContent = brandedContent as Boolean,
          sponsoredContent = sponsoredContent as Boolean,
          updatedTimestamp = updatedTimestamp as Boolean)
    }
    val localConstructor: Constructor<Display>? = this.constructorRef
    val constructor = if (localConstructor == null) {
      val constructorRef = Display::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef!!
    } else {
      localConstructor
    }
    // Arguments follow the declared field order, then the mask, then null for the marker
    // parameter.
    return constructor.newInstance(
        articleMedia,
        comment,
        type,
        brandedContent,
        sponsoredContent,
        updatedTimestamp, mask0, null)
  }

  /**
   * A null value throws, so callers that need null output must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: Display?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleMedia")
    booleanAdapter.toJson(writer, value_.articleMedia)
    writer.name("comment")
    booleanAdapter.toJson(writer, value_.comment)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("brandedContent")
    booleanAdapter.toJson(writer, value_.brandedContent)
    writer.name("sponsoredContent")
    booleanAdapter.toJson(writer, value_.sponsoredContent)
    writer.name("updatedTimestamp")
    booleanAdapter.toJson(writer, value_.updatedTimestamp)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Display").append(')')
  }
}
