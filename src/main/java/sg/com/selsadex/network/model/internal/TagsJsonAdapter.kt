/*
 * Reads and writes Tags as a JSON object with string keys "name" and "urlPath", skipping any other
 * key. fromJson records which keys it saw in a bit mask. When both are present it calls the plain
 * constructor; otherwise it uses a reflectively found constructor that takes the mask, looked up
 * once and then cached.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TagsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Tags>() {
  /**
   * selectName returns a key's position in this list, so 0 is name and 1 is urlPath; reordering it
   * without the when branches would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "urlPath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Set on the first object missing a key; two threads may both look it up, and either result
   * serves.
   */
  @Volatile
  private var constructorRef: Constructor<Tags>? = null

  public override fun fromJson(reader: JsonReader): Tags {
    var name: String? = null
    var urlPath: String? = null
    // Each bit cleared marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of being stored, and a repeated key simply overwrites
          // the earlier value.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          // Clears bit 0 for name, taking -1 (0xffffffff) to 0xfffffffe; urlPath clears bit 1.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          urlPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlPath",
              "urlPath", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits clear gives 0xfffffffc; with only name present the mask stays 0xfffffffe, and its
    // set bit 1 marks urlPath as absent.
    if (mask0 == 0xfffffffc.toInt()) {
      return Tags(
        name = name as String,
        urlPath = urlPath as String
      )
    }
    // Missing properties fall back to their defaults through the synthetic constructor.
    val localConstructor: Constructor<Tags> = this.constructorRef
        ?: Tags::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Set bits tell the constructor which null arguments to replace with defaults; the last null
    // fills the marker parameter.
    return localConstructor.newInstance(name, urlPath, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, `value`: Tags?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("urlPath")
    stringAdapter.toJson(writer, value.urlPath)
    writer.endObject()
  }

  /**
   * 26 is the exact length of "GeneratedJsonAdapter(Tags)".
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Tags").append(')')
    }
}
