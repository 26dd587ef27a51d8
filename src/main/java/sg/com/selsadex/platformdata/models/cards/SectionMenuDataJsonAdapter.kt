/*
 * Converts between JSON objects and SectionMenuData with Moshi, reading and writing the six keys
 * code, name, feed, type, icon and level. fromJson records in a bitmask which keys appeared. If
 * all six were present it calls the plain constructor; otherwise it calls the Kotlin defaults
 * constructor, which fills the missing ones from the class's defaults. toJson always writes all
 * six keys in the same order.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionMenuDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionMenuData>() {
  /**
   * Each name's position is the index selectName returns in fromJson, so adding or reordering a
   * key means updating the when branches and the mask bits together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "feed", "type",
      "icon", "level")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

  /**
   * Caches the reflective constructor lookup; concurrent first calls may each look it up, and the
   * last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<SectionMenuData>? = null

  override fun fromJson(reader: JsonReader): SectionMenuData {
    var code: String? = null
    var name: String? = null
    var feed: String? = null
    var type: String? = null
    var icon: String? = null
    // Starts at 0 rather than null because it is passed into a primitive int parameter of the
    // defaults constructor even when level is absent.
    var level: Int? = 0
    // Bit i set means constructor parameter i takes its default, and each key read clears its bit,
    // so reading only code and level leaves 0xffffffde.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      @Suppress("UNUSED_VARIABLE")
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          // An explicit JSON null throws a JsonDataException instead of falling back to the
          // default, while a repeated key just overwrites the earlier value.
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          feed = stringAdapter.fromJson(reader)
          if (feed == null) {
            throw Util.unexpectedNull("feed", "feed", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          icon = stringAdapter.fromJson(reader)
          if (icon == null) {
            throw Util.unexpectedNull("icon", "icon", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          level = intAdapter.fromJson(reader)
          if (level == null) {
            throw Util.unexpectedNull("level", "level", reader)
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
    // Reading all six keys clears bits 0 to 5, leaving exactly 0xffffffc0.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SectionMenuData(
          code = code as String,
          name = name as String,
          feed = feed as String,
          type = type as String,
          icon = icon as String,
          level = level!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SectionMenuData> = this.constructorRef ?:
          SectionMenuData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Missing fields arrive as null or 0 placeholders, which the constructor replaces with
      // defaults because their mask bits are still set; the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          code,
          name,
          feed,
          type,
          icon,
          level,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SectionMenuData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("feed")
    stringAdapter.toJson(writer, value_.feed)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of "GeneratedJsonAdapter(SectionMenuData)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SectionMenuData").append(')')
    }
}
