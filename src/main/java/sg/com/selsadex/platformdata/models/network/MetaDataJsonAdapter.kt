/*
 * Converts MetaData to and from a JSON object keyed name, image and description. fromJson reads
 * keys in any order and records in a bitmask which ones it saw. When all three appeared it uses
 * the plain constructor; otherwise it uses the Kotlin defaults constructor, looked up by
 * reflection and cached, so missing keys keep the class defaults. toJson always writes all three
 * keys.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<MetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "image", "description")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<MetaData>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter").append('(').append("MetaData").append(')') }

  override fun fromJson(reader: JsonReader): MetaData {
    // All bits start set, and reading a key clears its bit (bit 0 name, bit 1 image, bit 2
    // description), so a bit still set marks a field to default.
    var mask0 = -1
    var name: String? = null
    var image: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        //name
        0 -> {
          // A JSON null throws instead of defaulting; only an absent key gets the empty default.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        //image
        1 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        //description
        2 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff8.toInt()) {
      return MetaData(
        name = name!!,
        image = image!!,
        description = description!!
      )
    }
    val localConstructor = constructorRef ?: MetaData::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Example: only name present leaves mask0 at 0xfffffffe, so image and description take their
    // defaults and their null locals are ignored.
    return localConstructor.newInstance(
        name,
        image,
        description,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
