/*
 * Converts between JSON objects and Image, and tracks which of the ten fields actually appeared so
 * that Image's empty-string defaults apply only to absent fields. fromJson reads names in any
 * order and clears one mask bit for each field it reads. If all ten were present it calls the
 * Image constructor directly. Otherwise it reflectively calls the constructor Kotlin generates for
 * default arguments, passing the mask so that constructor fills in the rest. That constructor is
 * looked up once and cached in constructorRef. toJson writes all ten names in a fixed order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Image>() {
  /**
   * Index i here selects branch i in fromJson and maps to mask bit 1 shl i, so reordering the
   * names means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "thumbnail", "medium",
      "large", "mob_large", "web_large", "web_xlarge", "rotator", "mob_square", "mob_portrait")

  /**
   * One shared adapter serves all ten fields; it returns null for a JSON null rather than
   * throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<Image>? = null

  public override fun fromJson(reader: JsonReader): Image {
    var mutable_url: String? = null
    var mutable_thumbnail: String? = null
    var mutable_medium: String? = null
    var mutable_large: String? = null
    var mutable_mob_large: String? = null
    var mutable_web_large: String? = null
    var mutable_web_xlarge: String? = null
    var mutable_rotator: String? = null
    var mutable_mob_square: String? = null
    var mutable_mob_portrait: String? = null
    // Starts as -1, with all bits set. After parsing, any set bit among the low ten marks a field
    // that was absent.
    var specialized = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A JSON null still clears the bit, so url stays null instead of taking the empty-string
          // default.
          mutable_url = nullableStringAdapter.fromJson(reader)
          specialized = specialized and (0x1.inv())
        }

        1 -> {
          mutable_thumbnail = nullableStringAdapter.fromJson(reader)
          specialized = specialized and (0x2.inv())
        }

        2 -> {
          mutable_medium = nullableStringAdapter.fromJson(reader)
          specialized = specialized and (0x4.inv())
        }

        3 -> {
          mutable_large = nullableStringAdapter.fromJson(reader)
          specialized = specialized and (0x8.inv())
        }

        4 -> {
          mutable_mob_large = nullableStringAdapter.fromJson(reader)
          specialized = specialized and (0x10.inv())
        }

        5 -> {
          mutable_web_large = nullableStringAdapter.fromJson(reader)
          specialized = specialized and (0x20.inv())
        }

        6 -> {
          mutable_web_xlarge = nullableStringAdapter.fromJson(reader)
          specialized = specialized and (0x40.inv())
        }

        7 -> {
          mutable_rotator = nullableStringAdapter.fromJson(reader)
          specialized = specialized and (0x80.inv())
        }

        8 -> {
          mutable_mob_square = nullableStringAdapter.fromJson(reader)
          specialized = specialized and (0x100.inv())
        }

        9 -> {
          mutable_mob_portrait = nullableStringAdapter.fromJson(reader)
          specialized = specialized and (0x200.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with bits 0 through 9 cleared, meaning all ten fields were read. For
    // example, JSON holding only url and thumbnail leaves the mask at 0xfffffffc, so the else
    // branch runs and the other eight fields get their empty-string defaults.
    return if (specialized == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Image(
          url = mutable_url,
          thumbnail = mutable_thumbnail,
          medium = mutable_medium,
          large = mutable_large,
          mobLarge = mutable_mob_large,
          webLarge = mutable_web_large,
          webXLarge = mutable_web_xlarge,
          rotator = mutable_rotator,
          mobSquare = mutable_mob_square,
          mobPortrait = mutable_mob_portrait
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Image> = this.constructorRef ?:
          Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  // Concurrent first calls may each perform the lookup, and each one stores the
                  // same constructor.
                  this.constructorRef = it }
      // The final null fills the marker parameter; the argument order must match the parameter
      // types looked up above.
      localConstructor.newInstance(
          mutable_url,
          mutable_thumbnail,
          mutable_medium,
          mutable_large,
          mutable_mob_large,
          mutable_web_large,
          mutable_web_xlarge,
          mutable_rotator,
          mutable_mob_square,
          mutable_mob_portrait,
          specialized,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Output does not tell absent fields from default ones: every field is written, and null
    // fields follow the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.name("medium")
    nullableStringAdapter.toJson(writer, value_.medium)
    writer.name("large")
    nullableStringAdapter.toJson(writer, value_.large)
    writer.name("mob_large")
    nullableStringAdapter.toJson(writer, value_.mobLarge)
    writer.name("web_large")
    nullableStringAdapter.toJson(writer, value_.webLarge)
    writer.name("web_xlarge")
    nullableStringAdapter.toJson(writer, value_.webXLarge)
    writer.name("rotator")
    nullableStringAdapter.toJson(writer, value_.rotator)
    writer.name("mob_square")
    nullableStringAdapter.toJson(writer, value_.mobSquare)
    writer.name("mob_portrait")
    nullableStringAdapter.toJson(writer, value_.mobPortrait)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Image)"
}
