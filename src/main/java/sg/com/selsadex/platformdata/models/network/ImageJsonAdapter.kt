/*
 * Converts Image to and from JSON through Moshi, sending every value through one shared String
 * adapter. fromJson accepts keys in any order and marks each field it sees in a bitmask. Absent
 * keys fall back to Image's defaults, while explicit nulls fail. toJson writes every field in a
 * fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Image>() {
  /**
   * Order matters: selectName returns the position in this list, which must match the when
   * branches and the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "thumbnail", "medium",
      "large", "mob_large", "web_large", "web_xlarge", "rotator", "mob_square", "mob_portrait")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  /**
   * Cached defaults-aware constructor; volatile so a value stored by one thread is seen by others,
   * though concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<Image>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Image").append(')') }

  override fun fromJson(reader: JsonReader): Image {
    var url: String? = null
    var thumbnail: String? = null
    var medium: String? = null
    var large: String? = null
    var mobLarge: String? = null
    var webLarge: String? = null
    var webXLarge: String? = null
    var rotator: String? = null
    var mobSquare: String? = null
    var mobPortrait: String? = null
    // Starts with every bit set; reading option n clears bit n (url bit 0, mobPortrait bit 9), and
    // a bit still set later means use that field's default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 for names outside options; a key seen twice overwrites its earlier
      // value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than taking the empty-string default; only a
          // missing key gets the default.
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
              "thumbnail", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          medium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium",
              "medium", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          large = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("large",
              "large", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          mobLarge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobLarge",
              "mob_large", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          webLarge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webLarge",
              "web_large", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          webXLarge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webXLarge",
              "web_xlarge", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          rotator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rotator",
              "rotator", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          mobSquare = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobSquare",
              "mob_square", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          mobPortrait = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobPortrait",
              "mob_portrait", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader on the next key, so unknown keys are
          // ignored, not rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when the low ten bits are all clear, meaning every key was present, so each !!
    // below holds.
    if (mask == 0xfffffc00.toInt()) {
      return Image(
        url = url!!,
        thumbnail = thumbnail!!,
        medium = medium!!,
        large = large!!,
        mobLarge = mobLarge!!,
        webLarge = webLarge!!,
        webXLarge = webXLarge!!,
        rotator = rotator!!,
        mobSquare = mobSquare!!,
        mobPortrait = mobPortrait!!
      )
    } else {
      // Example: JSON with only url and large leaves mask 0xfffffff6, so this path runs and the
      // other eight fields get empty strings.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Image> = this.constructorRef ?:
          Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // The mask tells the constructor which parameters to replace with defaults; the trailing
      // null fills the marker slot.
      return localConstructor.newInstance(
        url,
        thumbnail,
        medium,
        large,
        mobLarge,
        webLarge,
        webXLarge,
        rotator,
        mobSquare,
        mobPortrait,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Image?) {
    // A null Image is rejected; callers wanting null output must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, empty strings included, in the options order.
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("medium")
    stringAdapter.toJson(writer, value_.medium)
    writer.name("large")
    stringAdapter.toJson(writer, value_.large)
    writer.name("mob_large")
    stringAdapter.toJson(writer, value_.mobLarge)
    writer.name("web_large")
    stringAdapter.toJson(writer, value_.webLarge)
    writer.name("web_xlarge")
    stringAdapter.toJson(writer, value_.webXLarge)
    writer.name("rotator")
    stringAdapter.toJson(writer, value_.rotator)
    writer.name("mob_square")
    stringAdapter.toJson(writer, value_.mobSquare)
    writer.name("mob_portrait")
    stringAdapter.toJson(writer, value_.mobPortrait)
    writer.endObject()
  }
}
