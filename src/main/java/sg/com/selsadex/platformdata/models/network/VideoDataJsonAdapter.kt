/*
 * Converts between JSON objects and VideoData with Moshi, reading twenty keys and writing them
 * back under the same names. fromJson walks the object once. It stores each recognized value in a
 * local and clears that key's bit in an Int mask. It then uses the mask to choose between
 * VideoData's constructor and Kotlin's synthetic defaults constructor. The defaults constructor is
 * found by reflection on the first call that needs it and cached in a field shared by later calls.
 * Nested section, link and preview values go to adapters obtained from the Moshi instance at
 * construction.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoData>() {
  /**
   * selectName returns a key's position in this list, and fromJson's when branches and mask bits
   * use those positions. Reordering or inserting a name therefore shifts every branch after it;
   * for example "section" sits at index 16, which is also the bit it would own.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "category", "title", "caption",
      "name", "description", "url", "tags",
      "duration", "publicationTime", "published_at",
      "updatedTime", "updated_at", "thumbnail", "poster",
      "readingTime", "section", "provider",
      "link", "previewItem"
  )

  /**
   * The same String adapter is reused for every String property in fromJson and toJson. The
   * trailing "id" is only the name handed to Moshi with this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "id"
  )

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  /**
   * Shared by duration and readingTime, which the reflective constructor below declares as
   * primitive long parameters.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(
      Long::class.java, kotlin.collections.emptySet(),
      "duration"
  )

  private val videoSectionAdapter: JsonAdapter<VideoSection> = moshi.adapter(
      VideoSection::class.java, emptySet(), "section"
  )

  private val videoLinkAdapter: JsonAdapter<VideoLink> = moshi.adapter(
      VideoLink::class.java, emptySet(), "link"
  )

  private val previewItemAdapter: JsonAdapter<PreviewItem> = moshi.adapter(
      PreviewItem::class.java, emptySet(), "previewItem"
  )

  @Volatile
  private var constructorRef: Constructor<VideoData>? = null

  /**
   * Keys not in options are skipped along with their values. A key present with a JSON null throws
   * through Util.unexpectedNull, and a repeated key keeps its last value. Missing keys fall back
   * to VideoData's defaults, except section, which must appear or the call throws through
   * Util.missingProperty.
   */
  override fun fromJson(reader: JsonReader): VideoData {
    var id: String? = null
    var category: String? = null
    var title: String? = null
    var caption: String? = null
    var name: String? = null
    var description: String? = null
    var url: String? = null
    var tags: List<String>? = null
    // duration and readTime start at 0L rather than null because the reflective path passes them
    // into primitive long parameters, which cannot take null. When their bits stay set, the
    // synthetic constructor ignores this placeholder and uses the default.
    var duration: Long? = 0L
    var publicationTime: String? = null
    var publishedTimeStr: String? = null
    var updatedTime: String? = null
    var updatedTimeStr: String? = null
    var thumbnail: String? = null
    var poster: String? = null
    var readTime: Long? = 0L
    var section: VideoSection? = null
    var provider: String? = null
    var link: VideoLink? = null
    var previewItem: PreviewItem? = null
    // Starts with all 32 bits set, and each branch clears the bit equal to its options index.
    // After the loop, a set bit means the property was not read. Kotlin's synthetic defaults
    // constructor reads a set bit as "use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // skipValue discards the whole value, so nested objects or arrays under an unknown key
          // are skipped too.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          category = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("category", "category", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          caption = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("caption", "caption", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          description = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("description", "description", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          url = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          tags = listOfStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("tags", "tags", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          duration = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("duration", "duration", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          publicationTime = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("publicationTime", "publicationTime", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          publishedTimeStr = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("publishedTimeStr", "published_at", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          updatedTime = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("updatedTime", "updatedTime", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          updatedTimeStr = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("updatedTimeStr", "updated_at", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          thumbnail = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          poster = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("poster", "poster", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          readTime = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("readTime", "readingTime", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          section = videoSectionAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("section", "section", reader)
          // section has no default value, so the mask is left unchanged
        }
        17 -> {
          provider = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("provider", "provider", reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          link = videoLinkAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("link", "link", reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          previewItem = previewItemAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("previewItem", "previewItem", reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
      }
    }
    reader.endObject()
    // 0xfff10000 has bits 0 to 15 and 17 to 19 cleared, so every defaulted property was read. Bit 16
    // (section) is never cleared and bits 20 to 31 are unused. Any other value means some default
    // is still needed.
    if (mask0 == 0xfff10000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val nonNullSection = section ?: throw Util.missingProperty("section", "section", reader)
      // Reached only when every defaulted key was read, so each local was assigned a non-null
      // value by its branch and the casts cannot fail. An object carrying all twenty keys takes
      // this path and never touches reflection.
      return VideoData(
          id = id as String,
          category = category as String,
          title = title as String,
          caption = caption as String,
          name = name as String,
          description = description as String,
          url = url as String,
          tags = tags as List<String>,
          duration = duration as Long,
          publicationTime = publicationTime as String,
          publishedTimeStr = publishedTimeStr as String,
          updatedTime = updatedTime as String,
          updatedTimeStr = updatedTimeStr as String,
          thumbnail = thumbnail as String,
          poster = poster as String,
          readTime = readTime as Long,
          section = nonNullSection,
          provider = provider as String,
          link = link as VideoLink,
          previewItem = previewItem as PreviewItem
      )
    } else {
      // Kotlin's synthetic defaults constructor takes the 20 properties, then the Int mask, then
      // the marker. Its parameter list must match VideoData's primary constructor exactly, or the
      // lookup throws. The lookup result is cached, and concurrent first calls may each look it up
      // once.
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          this.constructorRef ?:
          VideoData::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              List::class.java,
              Long::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Long::class.javaPrimitiveType,
              VideoSection::class.java,
              String::class.java,
              VideoLink::class.java,
              PreviewItem::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // section is checked here because it has no default. For example, an object holding only
      // "id" arrives with mask 0xfffffffe and throws at this line.
      val nonNullSection = section ?: throw Util.missingProperty("section", "section", reader)
      // Passing mask0 lets the synthetic constructor replace each argument whose bit is still set
      // with its declared default. With only id and section read, the mask is 0xfffffffe: id is
      // kept and the other defaulted properties take defaults. Bit 16 is also set, but section has
      // no default, so its value passes through. The final null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          category,
          title,
          caption,
          name,
          description,
          url,
          tags,
          duration,
          publicationTime,
          publishedTimeStr,
          updatedTime,
          updatedTimeStr,
          thumbnail,
          poster,
          readTime,
          nonNullSection,
          provider,
          link,
          previewItem,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes all 20 keys, defaults included, under the same names fromJson reads, so output
   * parses back to an equal VideoData.
   */
  override fun toJson(writer: JsonWriter, value_: VideoData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("category")
    this.stringAdapter.toJson(writer, value_.category)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("caption")
    this.stringAdapter.toJson(writer, value_.caption)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("url")
    this.stringAdapter.toJson(writer, value_.url)
    writer.name("tags")
    this.listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("duration")
    this.longAdapter.toJson(writer, value_.duration)
    writer.name("publicationTime")
    this.stringAdapter.toJson(writer, value_.publicationTime)
    writer.name("published_at")
    // publishedTimeStr and updatedTimeStr go out under published_at and updated_at, the snake_case
    // keys fromJson maps to them. These are separate from the publicationTime and updatedTime
    // keys.
    this.stringAdapter.toJson(writer, value_.publishedTimeStr)
    writer.name("updatedTime")
    this.stringAdapter.toJson(writer, value_.updatedTime)
    writer.name("updated_at")
    this.stringAdapter.toJson(writer, value_.updatedTimeStr)
    writer.name("thumbnail")
    this.stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("poster")
    this.stringAdapter.toJson(writer, value_.poster)
    writer.name("readingTime")
    // readTime is written under readingTime, the name at options index 15.
    this.longAdapter.toJson(writer, value_.readTime)
    writer.name("section")
    this.videoSectionAdapter.toJson(writer, value_.section)
    writer.name("provider")
    this.stringAdapter.toJson(writer, value_.provider)
    writer.name("link")
    this.videoLinkAdapter.toJson(writer, value_.link)
    writer.name("previewItem")
    this.previewItemAdapter.toJson(writer, value_.previewItem)
    writer.endObject()
  }

  /**
   * 31 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 9 for
   * "VideoData" and 1 for ")".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VideoData").append(')')
  }
}
