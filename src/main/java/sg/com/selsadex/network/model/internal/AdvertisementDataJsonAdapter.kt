/*
 * Converts AdvertisementData to and from JSON through Moshi. fromJson reads the six names in any
 * order and tracks which ones appeared in a bit mask. With all six present it calls the
 * constructor directly; otherwise it uses a cached, reflectively found defaults constructor, so
 * absent fields keep their declared defaults. toJson writes every property, with listSize under
 * "sizes".
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdvertisementDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdvertisementData>() {
  /**
   * selectName returns indices in this order, matching the 0 to 5 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adUnitId",
      "placementId", "adTemplateId", "tags", "sizes", "page")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "adUnitId")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "listSize")

  @Volatile
  private var constructorRef: Constructor<AdvertisementData>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AdvertisementData").append(')') }

  override fun fromJson(reader: JsonReader): AdvertisementData {
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: List<String>? = null
    var result5: String? = null
    // Starts with every bit set; reading a name clears its bit, so a set bit means "not in the
    // JSON, use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          result0 = this.nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the property ends up null rather than
          // its default "".
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          result1 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          result2 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          result3 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          result4 = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          result5 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        -1 -> {
          // Names outside options come back as -1, so both the name and its whole value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning all six names were read.
    if (mask0 == 0xffffffc0.toInt()) {
      return AdvertisementData(
          adUnitId = result0,
          placementId = result1,
          adTemplateId = result2,
          tags = result3,
          listSize = result4,
          page = result5
      )
    }
    val localConstructorRef = this.constructorRef
        ?: AdvertisementData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, List::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For JSON with only adUnitId, mask0 is 0xfffffffe: bits 1 to 5 stay set, so those five
    // properties take their defaults; the last null fills the marker parameter.
    return localConstructorRef.newInstance(
        result0,
        result1,
        result2,
        result3,
        result4,
        result5,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdvertisementData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adUnitId")
    this.nullableStringAdapter.toJson(writer, value_.adUnitId)
    writer.name("placementId")
    this.nullableStringAdapter.toJson(writer, value_.placementId)
    writer.name("adTemplateId")
    this.nullableStringAdapter.toJson(writer, value_.adTemplateId)
    writer.name("tags")
    this.nullableStringAdapter.toJson(writer, value_.tags)
    writer.name("sizes")
    this.nullableListOfStringAdapter.toJson(writer, value_.listSize)
    writer.name("page")
    this.nullableStringAdapter.toJson(writer, value_.page)
    writer.endObject()
  }
}
