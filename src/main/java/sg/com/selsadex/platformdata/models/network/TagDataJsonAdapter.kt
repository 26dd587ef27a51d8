/*
 * Converts JSON objects to and from TagData with keys id, name and feed. fromJson clears one mask
 * bit per key it reads. When all three keys appear it calls the constructor directly. Otherwise it
 * looks up the defaults constructor once, caches it in constructorRef, and passes it the mask so
 * missing keys get 0L or an empty string.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "feed")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<TagData>? = null

  /**
   * Yields "GeneratedJsonAdapter(TagData)", which is 21 + 7 + 1 = 29 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TagData").append(')')
    }

  override fun fromJson(reader: JsonReader): TagData {
    // Reads the cache once into a local, so the null check and the later call see the same value.
    var localConstructor = constructorRef
    // Each key read clears a bit: id 0x1, name 0x2, feed 0x4. The value 0xfffffff8 means all three
    // were read.
    var index = -1
    var id: Long? = 0L
    var name: String? = null
    var feed: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws, even though id has a default.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          index = index and 0x1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          index = index and 0x2.inv()
        }
        2 -> {
          feed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed", reader)
          index = index and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // With only name present, index is 0xfffffffd, so id and feed take their defaults through the
    // reflective path.
    if (index == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TagData(
          id = id!!,
          name = name!!,
          feed = feed!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      this.constructorRef = localConstructor ?:
          TagData::class.java.getDeclaredConstructor(
			  Long::class.javaPrimitiveType,
			  String::class.java,
			  String::class.java,
			  Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { localConstructor = it }
      // Non-null here, because it came either from the cache or from the also block that stored
      // the new lookup.
      return localConstructor!!.newInstance(
          id,
          name,
          feed,
          index,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TagData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written, including values that came from defaults.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("feed")
    stringAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }
}
