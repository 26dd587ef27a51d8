/*
 * Converts TagData to and from JSON objects with the keys id, name, isFollow and feed, using a
 * Moshi adapter per field type. fromJson records in a bitmask which keys it read. When all four
 * keys are present it calls the plain constructor; otherwise it calls the defaults-filling
 * constructor through reflection and caches that lookup in a volatile field. toJson always writes
 * all four keys in a fixed order and rejects a null value.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

public class TagDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagData>() {
  /**
   * The key order sets the indices that selectName returns: 0 is id, 1 is name, 2 is isFollow and
   * 3 is feed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isFollow", "feed")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * This one adapter reads and writes both name and feed.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFollow")

  /**
   * Volatile so a constructor found on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TagData>? = null

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): TagData {
    var id: Long? = 0L
    var name: String? = null
    var isFollow: Boolean? = false
    var feed: String? = null
    // All bits start set, and reading key n clears bit n, so any bit still set marks a parameter
    // the constructor must fill with its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          // An explicit JSON null throws here instead of falling back to the default value.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 ->  {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 ->  {
          isFollow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollow",
              "isFollow", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 ->  {
          feed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The direct path needs the low four bits cleared. For example, reading only id and name
    // leaves 0xfffffffc, so isFollow and feed come from their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TagData(
        id = id as Long,
        name = name as String,
        isFollow = isFollow as Boolean,
        feed = feed as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TagData> = this.constructorRef ?:
          TagData::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          id,
          name,
          isFollow,
          feed,
          mask0,
          null
      )
    }
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: TagData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isFollow")
    booleanAdapter.toJson(writer, value_.isFollow)
    writer.name("feed")
    stringAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }

  /**
   * The capacity of 29 fits "GeneratedJsonAdapter(" (21 characters), plus "TagData" (7), plus ")"
   * (1).
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TagData").append(')') }
}
