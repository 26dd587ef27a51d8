/*
 * Reads and writes PreviewItem as a JSON object with the optional string keys "type" and "url".
 * fromJson records which keys appeared in a bit mask. When both keys appeared, it calls the
 * constructor directly. Otherwise it passes the mask to a default-argument constructor, which it
 * finds by reflection once and then caches.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PreviewItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreviewItem>() {
  /**
   * selectName returns 0 for "type", 1 for "url" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<PreviewItem>? = null

  /**
   * The capacity of 33 is the exact length of "GeneratedJsonAdapter(PreviewItem)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PreviewItem").append(')') }

  override fun fromJson(reader: JsonReader): PreviewItem {
    // All bits start set, and reading a key clears its bit, so a bit that stays set marks a
    // parameter that takes its default. An explicit JSON null still clears the bit.
    var mask0 = -1
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both clear. If only "url" was sent, mask0 is 0xfffffffd,
    // and the call below gives type its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return PreviewItem(type, url)
    }
    val localConstructor: Constructor<PreviewItem> = this.constructorRef ?:
        PreviewItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(type, url, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: PreviewItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

}
