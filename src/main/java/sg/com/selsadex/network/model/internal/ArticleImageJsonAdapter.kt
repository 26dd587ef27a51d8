/*
 * Converts the JSON object for an article image to and from ArticleImage with Moshi, using one
 * shared string adapter for the thirteen nullable text properties and one int adapter for height,
 * id, weight and width. fromJson walks the object's keys once, matches each against the options
 * table, stores the value in a local and clears that key's bit in a mask. After the object is
 * closed, the mask picks the path: if all seventeen keys were seen, the primary constructor is
 * called directly; otherwise a reflective constructor is looked up once, cached and given the mask
 * so that absent properties take their defaults. toJson writes all seventeen keys in table order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED
 */
@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
public class ArticleImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleImage>() {
  /**
   * selectName returns the position in this table, 0 for caption through 16 for width; the when
   * branches and the bit each one clears follow this exact order, so a key that is added or moved
   * must be changed in all three places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("caption", "copyright",
      "credit", "filename", "height", "id", "large", "medium", "name", "orientation", "rotator",
      "source", "square", "thumbnail", "url", "weight", "width")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "caption")

  /**
   * Used for height, id, weight and width; it yields null for a JSON null, which fromJson rejects.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "height")

  /**
   * Caches the reflective constructor between calls; volatile makes a stored value visible to
   * other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleImage>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ArticleImage").append(')') }

  override fun fromJson(reader: JsonReader): ArticleImage {
    var caption: String? = null
    var copyright: String? = null
    var credit: String? = null
    var filename: String? = null
    var height: Int = 0
    var id: Int = 0
    var large: String? = null
    var medium: String? = null
    var name: String? = null
    var orientation: String? = null
    var rotator: String? = null
    var source: String? = null
    var square: String? = null
    var thumbnail: String? = null
    var url: String? = null
    var weight: Int = 0
    var width: Int = 0
    // Starts with every bit set; each key read clears its own bit, caption bit 0 through width bit
    // 16, so a bit that is still set marks an absent key. A JSON null for a string still clears
    // the bit, giving null instead of the default.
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
          filename = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // Numeric properties cannot take null, so a JSON null here throws through
          // Util.unexpectedNull naming height; id, weight and width do the same.
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          large = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          medium = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          orientation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          rotator = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          square = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name; unknown keys never
          // change the mask.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bits 0 to 16 are ever cleared, so 0xfffe0000 means all seventeen keys were present and
    // the plain constructor is enough. Example: an object holding only id leaves 0xffffffdf and
    // takes the else branch.
    if (mask0 == 0xfffe0000.toInt()) {
      return ArticleImage(
        caption = caption,
        copyright = copyright,
        credit = credit,
        filename = filename,
        height = height,
        id = id,
        large = large,
        medium = medium,
        name = name,
        orientation = orientation,
        rotator = rotator,
        source = source,
        square = square,
        thumbnail = thumbnail,
        url = url,
        weight = weight,
        width = width
      )
    } else {
      // Parameter types follow property order, then an int for the mask and the marker class;
      // javaPrimitiveType is needed so the Int entries match primitive int parameters.
      val localConstructor: Constructor<ArticleImage> = constructorRef
          ?: ArticleImage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // For each bit still set, the constructor ignores the passed local, null or 0, and uses that
      // parameter's default; in the id-only example, id is kept and the other sixteen properties
      // get defaults.
      return localConstructor.newInstance(
          caption, 
          copyright, 
          credit, 
          filename, 
          height, 
          id, 
          large, 
          medium, 
          name, 
          orientation, 
          rotator, 
          source, 
          square, 
          thumbnail, 
          url, 
          weight, 
          width, 
          mask0, 
          null
      )
    }
  }

  /**
   * Hands every property to the writer in table order, nulls included; a null ArticleImage throws,
   * so nullable uses need the adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ArticleImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_.caption)
    writer.name("copyright")
    nullableStringAdapter.toJson(writer, value_.copyright)
    writer.name("credit")
    nullableStringAdapter.toJson(writer, value_.credit)
    writer.name("filename")
    nullableStringAdapter.toJson(writer, value_.filename)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("large")
    nullableStringAdapter.toJson(writer, value_.large)
    writer.name("medium")
    nullableStringAdapter.toJson(writer, value_.medium)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("orientation")
    nullableStringAdapter.toJson(writer, value_.orientation)
    writer.name("rotator")
    nullableStringAdapter.toJson(writer, value_.rotator)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("square")
    nullableStringAdapter.toJson(writer, value_.square)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}
