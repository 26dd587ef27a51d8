/*
 * Converts TagFooterData to and from JSON objects keyed title, text, tag and link, passing each
 * value to an adapter from the supplied Moshi. fromJson records in a bit mask which keys appeared.
 * It calls the plain constructor when all four did, and otherwise a defaults constructor found by
 * reflection and cached in constructorRef, so absent keys take their declared defaults. toJson
 * always writes all four keys in this order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagFooterDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagFooterData>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson depend on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "tag", "link")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val tagDataAdapter: JsonAdapter<TagData> = moshi.adapter(TagData::class.java, emptySet(),
      "tag")

  private val tagLinkAdapter: JsonAdapter<TagLink> = moshi.adapter(TagLink::class.java, emptySet(),
      "link")

  @Volatile
  private var constructorRef: Constructor<TagFooterData>? = null

  override fun fromJson(reader: JsonReader): TagFooterData {
    var title: String? = null
    var text: String? = null
    var tag: TagData? = null
    var link: TagLink? = null
    // All bits start set, and each key read clears its own bit: title is bit 0, text 1, tag 2,
    // link 3. A bit still set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is kept as null and still clears the bit, so it does not turn
          // into the empty default.
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Unlike the strings, tag and link throw on a JSON null.
          tag = tagDataAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("tag", "tag", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          link = tagLinkAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("link", "link", reader)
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
    // Example: a body with only title and tag leaves mask0 at 0xfffffffa, with bits 1 and 3 still
    // set, so text and link take their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return TagFooterData(
          title,
          text,
          tag as TagData,
          link as TagLink
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached in constructorRef)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TagFooterData> = this.constructorRef ?:
          TagFooterData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          TagData::class.java, TagLink::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          text,
          tag,
          link,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TagFooterData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("tag")
    tagDataAdapter.toJson(writer, value_.tag)
    writer.name("link")
    tagLinkAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  /**
   * The capacity 35 is exactly the length of GeneratedJsonAdapter(TagFooterData).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TagFooterData").append(')') }
}
