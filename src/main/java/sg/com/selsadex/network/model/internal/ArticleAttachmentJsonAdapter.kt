/*
 * Converts ArticleAttachment to and from a JSON object with the keys "name" and "url". While
 * reading, each recognised key clears one bit in a mask. When both keys were seen, the object is
 * built directly. Otherwise a reflective constructor takes the mask so that missing properties get
 * their defaults, and that constructor is cached in constructorRef. Writing always emits both
 * keys, including null values.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class ArticleAttachmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleAttachment>() {
  /**
   * The index order here is what selectName returns, so 0 must stay "name" and 1 must stay "url"
   * to match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<ArticleAttachment>? = null

  public override fun fromJson(reader: JsonReader): ArticleAttachment {
    var name: String? = null
    var url: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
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
    // Starting from -1, which is all bits set, clearing bits 0 and 1 leaves -4. So -4 means both
    // keys were present.
    if (mask0 == -4) {
      return ArticleAttachment(
          name = name,
          url = url
      )
    }
    // Some properties are missing: use the synthetic constructor so their defaults apply.
    val localConstructor: Constructor<ArticleAttachment> = this.constructorRef
        ?: ArticleAttachment::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults. For example, if
    // only "name" was read, the mask is -2 and bit 1 marks url as missing. The constructor is
    // looked up once and then reused, though concurrent first calls may each look it up.
    return localConstructor.newInstance(name, url, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: ArticleAttachment?) {
    if (value_ == null) {
      // Nulls are rejected here, so callers must wrap the adapter with nullSafe() to write a null
      // attachment.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ArticleAttachment").append(')') }
}
