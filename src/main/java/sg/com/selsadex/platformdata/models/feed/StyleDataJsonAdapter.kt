/*
 * Converts StyleData to and from JSON with Moshi. Reading matches each key against the one known
 * name, skips unknown ones, and records seen parameters in a bit mask. If title never appears, it
 * builds the object through Kotlin's synthetic defaults constructor, looked up by reflection and
 * cached. Writing always emits title.
 */
package sg.com.selsadex.platformdata.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION")
public class StyleDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StyleData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<StyleData>? = null

  public override fun fromJson(reader: JsonReader): StyleData {
    var title: String? = null
    // Each set bit marks a parameter that should take its default, and -1 starts with every bit
    // set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          // Clearing bit 0 records that title was read; a repeated key overwrites the earlier
          // value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"title":"a"} the mask becomes 0xfffffffe and the plain constructor is used, while for
    // {} it stays -1, so title gets its default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set
      return StyleData(
          title = title!!
      )
    }
    // The constructor is found once and stored in the volatile field, so concurrent first calls
    // can at worst repeat the lookup.
    val localConstructor: Constructor<StyleData> = this.constructorRef ?:
        StyleData::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        title,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StyleData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(StyleData)"
}
