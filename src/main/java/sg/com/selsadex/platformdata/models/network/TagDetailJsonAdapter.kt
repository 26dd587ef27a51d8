/*
 * Converts JSON objects to and from TagDetail with keys id and name. fromJson skips unknown keys
 * and clears a mask bit for each known key it reads. When both keys appear it calls the
 * constructor directly. Otherwise it calls a cached, reflectively found defaults constructor, so
 * an absent id becomes 0L and an absent name becomes an empty string.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<TagDetail>? = null

  /**
   * Yields "GeneratedJsonAdapter(TagDetail)", which is 21 + 9 + 1 = 31 characters.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TagDetail").append(')')
    }

  override fun fromJson(reader: JsonReader): TagDetail {
    // Reads the shared cache once; the lookup below fills it only when it is still empty.
    var localConstructor = constructorRef
    // Bit 0x1 is cleared for id and 0x2 for name. For an empty object the mask stays -1 and both
    // values take their defaults.
    var index = -1
    var id: Long? = 0L
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          index = index and 0x1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          index = index and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so both keys were read.
    if (index == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TagDetail(
          id = id!!,
          name = name!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      this.constructorRef = localConstructor ?:
          TagDetail::class.java.getDeclaredConstructor(
			  Long::class.javaPrimitiveType,
			  String::class.java,
			  Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { localConstructor = it }
      // The mask tells the constructor which arguments to replace with their defaults, and the
      // final null fills the marker parameter.
      return localConstructor!!.newInstance(
          id,
          name,
          index,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TagDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, even when their values came from defaults.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
