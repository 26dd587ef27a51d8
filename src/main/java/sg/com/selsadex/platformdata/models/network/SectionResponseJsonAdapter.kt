/*
 * Converts SectionResponse to and from JSON, mapping the JSON key data onto listSection. Reading
 * tracks in a bitmask which of the three keys appeared. When all three appear it calls the
 * constructor directly; otherwise it calls the Kotlin defaults constructor by reflection, so
 * absent fields get their declared defaults. That constructor is looked up once and then cached.
 * Writing always emits all three keys.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SectionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val listOfSectionAdapter: JsonAdapter<List<Section>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(),
      "listSection")

  /**
   * Caches the defaults constructor; two threads may both look it up, and each stores an equal
   * result.
   */
  @Volatile
  private var constructorRef: Constructor<SectionResponse>? = null

  public override fun fromJson(reader: JsonReader): SectionResponse {
    // Starts at 0, not null, because the primitive int parameter cannot take null; when code is
    // absent, its mask bit makes the constructor use the default instead.
    var code: Int? = 0
    var message: String? = null
    var listSection: List<Section>? = null
    // Each bit still set marks a parameter that takes its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the default; only an absent
          // key gets the default.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          listSection = listOfSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "listSection", "data", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ~7 means bits 0, 1 and 2 were all cleared. For example, if only code is read, the mask is -1
    // and ~1 = -2, so bits 1 and 2 stay set and message and listSection take their defaults.
    if (mask0 == 0x7.inv()) {
      return SectionResponse(
          code = code!!,
          message = message!!,
          listSection = listSection!!
      )
    }
    val localConstructor: Constructor<SectionResponse>? = this.constructorRef
        ?: SectionResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor!!.newInstance(code, message, listSection,
        mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: SectionResponse?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    listOfSectionAdapter.toJson(writer, value.listSection)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of GeneratedJsonAdapter(SectionResponse): 21 plus 15 plus 1.
   */
  public override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("SectionResponse").append(')')
  }
}
