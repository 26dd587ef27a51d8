/*
 * Reads and writes Package as a JSON object with id and name keys. fromJson clears one mask bit
 * per key it meets and uses the plain constructor when both keys were present. Otherwise it uses
 * the reflected, cached defaults constructor, so absent keys become empty strings. Unknown keys
 * are skipped and a JSON null value throws. toJson always writes both keys.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageJsonAdapter(moshi: Moshi) : JsonAdapter<Package>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Filled on first use of the defaults constructor and reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<Package>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter").append('(').append("Package").append(')') }

  override fun fromJson(reader: JsonReader): Package {
    var mask0 = -1
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        //id
        0 -> {
          // A repeated key overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        //name
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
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
    // Both low bits cleared means id and name were both read; only id, for example, gives
    // 0xfffffffe and falls through to the defaults path.
    if (mask0 == 0xfffffffc.toInt()) {
      return Package(
        id = id!!,
        name = name!!
      )
    }
    val localConstructor = constructorRef ?: Package::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        id,
        name,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Package?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
