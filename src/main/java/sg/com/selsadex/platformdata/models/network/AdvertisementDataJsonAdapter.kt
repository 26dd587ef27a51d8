/*
 * Reads and writes AdvertisementData as a JSON object with Moshi, mapping the JSON keys
 * placementId and sizes onto adPlacementId and listSize. fromJson collects each known key into a
 * local and clears one mask bit per key seen. It then calls the normal constructor when all six
 * keys arrived, or the reflective defaults constructor so that absent keys get their declared
 * empty defaults. toJson always writes all six keys in a fixed order.
 */
package sg.com.selsadex.platformdata.models.network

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
   * The key order here fixes the indexes selectName returns, and the when branches and mask bits
   * in fromJson depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adUnitId", "placementId",
      "adTemplateId", "tags", "sizes", "page")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adUnitId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "listSize")

  /**
   * Cached defaults constructor, looked up on the first partial object and reused after that;
   * Volatile lets other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<AdvertisementData>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AdvertisementData").append(')') }

  override fun fromJson(reader: JsonReader): AdvertisementData {
    var adUnitId: String? = null
    var adPlacementId: String? = null
    var adTemplateId: String? = null
    var tags: String? = null
    var listSize: List<String>? = null
    var page: String? = null
    // All 32 bits start set, and bit n is cleared when the key at options index n is read, so set
    // bits mark properties left to their defaults; a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is rejected with an error naming both the property and the
            // JSON key, rather than falling back to the default.
            adUnitId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adUnitId",
                "adUnitId", reader)
            mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
            adPlacementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adPlacementId",
                "placementId", reader)
            mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
            adTemplateId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adTemplateId",
                "adTemplateId", reader)
            mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
            tags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
                reader)
            mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
            listSize = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listSize",
                "sizes", reader)
            mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
            page = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                reader)
            mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low six bits can be cleared, so the mask equals this value only after all six keys
    // were read.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdvertisementData(
        adUnitId = adUnitId!!,
        adPlacementId = adPlacementId!!,
        adTemplateId = adTemplateId!!,
        tags = tags!!,
        listSize = listSize!!,
        page = page!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: AdvertisementData::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        List::class.java, String::class.java, Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: if only adUnitId and sizes are present, the mask is 0xFFFFFFEE; the constructor
    // treats the set bits as parameters to replace with defaults, so the nulls passed for the
    // other four are ignored.
    return localConstructor.newInstance(
      adUnitId,
      adPlacementId,
      adTemplateId,
      tags,
      listSize,
      page,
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
    stringAdapter.toJson(writer, value_.adUnitId)
    writer.name("placementId")
    stringAdapter.toJson(writer, value_.adPlacementId)
    writer.name("adTemplateId")
    stringAdapter.toJson(writer, value_.adTemplateId)
    writer.name("tags")
    stringAdapter.toJson(writer, value_.tags)
    writer.name("sizes")
    listOfStringAdapter.toJson(writer, value_.listSize)
    writer.name("page")
    stringAdapter.toJson(writer, value_.page)
    writer.endObject()
  }
}
