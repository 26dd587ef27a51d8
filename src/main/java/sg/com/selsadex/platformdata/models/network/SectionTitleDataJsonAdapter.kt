/*
 * Converts SectionTitleData to and from JSON. Reading records in a bitmask which of title, link
 * and sash appeared. If all three did, it builds the object directly; otherwise it goes through
 * the reflective Kotlin defaults constructor, cached in constructorRef. hasCategoryListing is not
 * a constructor parameter, so it is read separately and assigned after construction. Writing emits
 * all four keys, taking hasCategoryListing from its getter.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionTitleDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SectionTitleData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "link", "sash",
      "hasCategoryListing")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(), "link")

  private val sashAdapter: JsonAdapter<Sash> = moshi.adapter(Sash::class.java, emptySet(), "sash")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasCategoryListing")

  /**
   * Filled on the first read that lacks one of the constructor keys; later reads reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<SectionTitleData>? = null

  public override fun fromJson(reader: JsonReader): SectionTitleData {
    var title: String? = null
    var link: Link? = null
    var sash: Sash? = null
    // Stays null when the key is absent, so the assignment after construction keeps the property's
    // own value.
    var hasCategoryListing: Boolean? = null
    // Each bit still set marks a constructor parameter that takes its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          link = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          sash = sashAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sash", "sash", reader)
          mask0 = mask0 and 0x4.inv()
        }
        // Clears no mask bit, because the mask bits stand only for the three constructor
        // parameters and this field is outside the constructor.
        3 -> {
          hasCategoryListing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasCategoryListing", "hasCategoryListing", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"A"} clears only bit 0, giving -2; bits 1 and 2 stay set, so the
    // defaults constructor supplies Link() and Sash().
    val localConstructor: Constructor<SectionTitleData> = when (mask0) {
      // All of title, link and sash were present
      0x7.inv() -> {
        // The return inside this branch exits fromJson, so the reflective path below runs only for
        // an incomplete object.
        return SectionTitleData(
            title = title!!,
            link = link!!,
            sash = sash!!
        ).apply {
            this.hasCategoryListing = hasCategoryListing ?: this.hasCategoryListing
        }
      }
      else -> {
        this.constructorRef ?: SectionTitleData::class.java.getDeclaredConstructor(String::class.java,
            Link::class.java, Sash::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      }
    }
    val instance = localConstructor.newInstance(title, link, sash, mask0, null)
    return instance.apply {
      this.hasCategoryListing = hasCategoryListing ?: this.hasCategoryListing
    }
  }

  public override fun toJson(writer: JsonWriter, value: SectionTitleData?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("link")
    linkAdapter.toJson(writer, value.link)
    writer.name("sash")
    sashAdapter.toJson(writer, value.sash)
    writer.name("hasCategoryListing")
    // The getter supplies this value, so it follows link.id and link.target.
    booleanAdapter.toJson(writer, value.hasCategoryListing)
    writer.endObject()
  }

  /**
   * Capacity 38 is the length of GeneratedJsonAdapter(SectionTitleData).
   */
  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("SectionTitleData").append(')')
  }
}
