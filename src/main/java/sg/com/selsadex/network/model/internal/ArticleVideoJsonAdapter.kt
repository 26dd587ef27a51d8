/*
 * Converts ArticleVideo to and from JSON objects with Moshi. fromJson reads the eleven known keys
 * into locals and clears one bit of mask0 for each key it sees. If every key appeared, it builds
 * the object through the primary constructor. Otherwise it uses a reflected defaults constructor
 * that fills in the missing fields, and that constructor is looked up once and then cached. toJson
 * writes every field back under its JSON name.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleVideoJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleVideo>() {

  /**
   * The position of each name here is the index selectName returns, so case 0 is caption and case
   * 10 is url. Reordering this list means renumbering the when branches and their mask bits.
   */
  private val options = JsonReader.Options.of(
      "caption",
      "copyright",
      "credit",
      "description",
      "id",
      "poster",
      "provider",
      "thumbnail",
      "title",
      "type",
      "url")

  /**
   * One adapter is shared by all ten nullable fields. An explicit JSON null passes through it as
   * null.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
      "caption")

  /**
   * Used only for id, whose non-null type turns a JSON null into an error rather than a value.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ArticleVideo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ArticleVideo").append(')')
  }

  override fun fromJson(reader: JsonReader): ArticleVideo {
    var caption: String? = null
    var copyright: String? = null
    var credit: String? = null
    var description: String? = null
    var id: String? = null
    var poster: String? = null
    var provider: String? = null
    var thumbnail: String? = null
    var title: String? = null
    var type: String? = null
    var url: String? = null
    // All 32 bits start set, and each key read clears its own bit, from caption at bit 0 up to url
    // at bit 10. A bit still set afterwards means that field should take its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          caption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          copyright = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          credit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null for id throws here instead of being stored, so bit 4 is cleared only after
          // a non-null id has been read.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          poster = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          provider = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 is -1 with the low eleven bits cleared, meaning every key appeared. For example,
    // a body holding only id and url leaves mask0 at 0xfffffbef and takes the else branch. A key
    // sent twice just overwrites its local, since its bit is already clear.
    if (mask0 == 0xfffff800.toInt()) {
      // id!! cannot fail here, because this branch requires bit 4 to be clear.
      return ArticleVideo(
          caption = caption,
          copyright = copyright,
          credit = credit,
          description = description,
          id = id!!,
          poster = poster,
          provider = provider,
          thumbnail = thumbnail,
          title = title,
          type = type,
          url = url
      )
    } else {
      // The defaults constructor takes the eleven fields, then the mask, then a marker. The first
      // call looks it up by reflection and stores it in constructorRef.
      val localConstructor = constructorRef ?:
          ArticleVideo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For each set mask bit, the constructor ignores the null passed in and uses the declared
      // default. So a missing caption becomes an empty string, while an explicit JSON null caption
      // stays null.
      return localConstructor.newInstance(
          caption,
          copyright,
          credit,
          description,
          id,
          poster,
          provider,
          thumbnail,
          title,
          type,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleVideo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven names are written in declaration order whatever their values, and null fields are
    // handed to the writer as null.
    writer.beginObject()
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_.caption)
    writer.name("copyright")
    nullableStringAdapter.toJson(writer, value_.copyright)
    writer.name("credit")
    nullableStringAdapter.toJson(writer, value_.credit)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("poster")
    nullableStringAdapter.toJson(writer, value_.poster)
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value_.provider)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
