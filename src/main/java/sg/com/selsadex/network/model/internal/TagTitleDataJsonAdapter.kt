/*
 * Converts TagTitleData to and from JSON objects keyed title and tag. fromJson tracks in a bit
 * mask which keys appeared and calls the plain constructor only when both did. Otherwise it
 * invokes the defaults constructor, found by reflection once and cached, so missing keys keep
 * their declared defaults. toJson always writes both keys.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagTitleDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagTitleData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "tag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val tagDataAdapter: JsonAdapter<TagData> = moshi.adapter(TagData::class.java, emptySet(),
      "tag")

  @Volatile
  private var constructorRef: Constructor<TagTitleData>? = null

  override fun fromJson(reader: JsonReader): TagTitleData {
    var title: String? = null
    var tag: TagData? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null title stays null and clears bit 0, whereas an absent title becomes the
          // empty default.
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A null tag is rejected, because the tag property is non-nullable.
          tag = tagDataAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("tag", "tag", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only tag leaves mask0 at 0xfffffffe, and the bit 0 still set makes the
    // defaults constructor supply the empty title.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TagTitleData(
          title,
          tag as TagData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached in constructorRef)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TagTitleData> = this.constructorRef ?:
          TagTitleData::class.java.getDeclaredConstructor(String::class.java, TagData::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      return localConstructor.newInstance(
          title,
          tag,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TagTitleData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("tag")
    tagDataAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact length of GeneratedJsonAdapter(TagTitleData).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TagTitleData").append(')') }
}
