/*
 * Converts UGCCampaignData to and from JSON objects with Moshi, passing each property to an
 * adapter for its type. fromJson reads keys in any order, skips unknown ones, and records in a bit
 * mask which of the five properties were present. If all five are present it calls the primary
 * constructor directly. Otherwise it calls the Kotlin default-argument constructor through
 * reflection, which is looked up once and cached, so missing properties take their declared
 * defaults.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UGCCampaignDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UGCCampaignData>() {
  /**
   * selectName returns a matched name's index in this order, so the when branches 0 to 4 depend on
   * it; reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "headline", "updatedTime", "images", "section")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "updatedTime")

  private val listOfImageAdapter: JsonAdapter<List<Image>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(),
      "images")

  private val sectionAdapter: JsonAdapter<Section> = moshi.adapter(Section::class.java,
      emptySet(), "section")

  /**
   * Volatile so a constructor cached by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<UGCCampaignData>? = null

  override fun fromJson(reader: JsonReader): UGCCampaignData {
    // All bits start set, and each property read clears its own bit, so any bit still set marks a
    // property absent from the JSON.
    var mask0 = -1
    var id: String? = null
    var headline: String? = null
    var updatedTime = 0L
    var images: List<Image>? = null
    var section: Section? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "id", reader)
          // Clears bit 0; a repeated key clears it again and the later value wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          headline = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("headline", "headline", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          updatedTime = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("updatedTime", "updatedTime", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          images = listOfImageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("images", "images", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          section = sectionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("section", "section", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all cleared, so every property was read. If "section" is
    // missing, the mask stays 0xfffffff0 and the reflective path runs with bit 4 set.
    if (mask0 == 0xffffffe0.toInt()) {
      return UGCCampaignData(
          id = id!!,
          headline = headline!!,
          updatedTime = updatedTime,
          images = images!!,
          section = section!!
      )
    } else {
      val localConstructor: Constructor<UGCCampaignData> = this.constructorRef ?:
          UGCCampaignData::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Long::class.javaPrimitiveType, List::class.java,
              Section::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing null fills the marker parameter; unread properties go in as their null or 0L
      // placeholders and are replaced by defaults wherever their mask bit is set.
      return localConstructor.newInstance(id, headline, updatedTime, images, section, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UGCCampaignData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.name("updatedTime")
    longAdapter.toJson(writer, value_.updatedTime)
    writer.name("images")
    listOfImageAdapter.toJson(writer, value_.images)
    writer.name("section")
    sectionAdapter.toJson(writer, value_.section)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact result length: 20 + 1 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("UGCCampaignData").append(')') }
}
