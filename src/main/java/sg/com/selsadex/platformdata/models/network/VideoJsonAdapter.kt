/*
 * Converts between JSON objects and Video with Moshi, reading and writing seven string keys.
 * fromJson records which keys arrived in an Int mask. When all seven were read, it calls Video's
 * constructor directly; otherwise it calls Kotlin's synthetic defaults constructor, found by
 * reflection once and cached in constructorRef. toJson writes all seven keys, so its output reads
 * back through the direct path.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Video>() {
  /**
   * Each index here is both a when branch number and a mask bit in fromJson. duration sits at
   * index 6 and is read as a string, unlike VideoData's numeric duration.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "caption", "poster",
      "provider", "title", "url", "duration"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<Video>? = null

  override fun fromJson(reader: JsonReader): Video {
    var id: String? = null
    var caption: String? = null
    var poster: String? = null
    var provider: String? = null
    var title: String? = null
    var url: String? = null
    var duration: String? = null
    // Every Video property has a default, so no key is required. An empty object {} leaves the
    // mask at -1, and every property takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          caption = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("caption", "caption", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          poster = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("poster", "poster", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          provider = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("provider", "provider", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          title = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          url = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          duration = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("duration", "duration", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has bits 0 to 6 cleared, one per property, so it matches only when all seven keys
    // were read. The casts below then cannot fail, because each branch rejects null.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Video(
          id = id as String,
          caption = caption as String,
          poster = poster as String,
          provider = provider as String,
          title = title as String,
          url = url as String,
          duration = duration as String
      )
    } else {
      // Reached when at least one key was missing. For example, with only id and url read, the
      // mask is 0xffffffde, telling the synthetic constructor to default caption, poster,
      // provider, title and duration.
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          this.constructorRef ?: Video::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The synthetic constructor discards the null locals of missing keys in favor of their
      // defaults. The final null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          caption,
          poster,
          provider,
          title,
          url,
          duration,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, so a non-null Video always becomes an object with all seven keys. A
   * null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("caption")
    this.stringAdapter.toJson(writer, value_.caption)
    writer.name("poster")
    this.stringAdapter.toJson(writer, value_.poster)
    writer.name("provider")
    this.stringAdapter.toJson(writer, value_.provider)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    this.stringAdapter.toJson(writer, value_.url)
    writer.name("duration")
    this.stringAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }

  /**
   * 27 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 5 for "Video" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Video").append(')')
    }
}
