/*
 * Moshi adapter that reads and writes IAPProductConfigData as a JSON object holding one
 * IAPProductConfigs array, with element parsing delegated to a list adapter obtained from Moshi.
 * fromJson records which properties it saw in a bit mask. If any are missing, it builds the object
 * through the reflective defaults constructor so the Kotlin default values apply.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class IAPProductConfigDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IAPProductConfigData>() {
  /**
   * selectName returns index 0 for the IAPProductConfigs key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("IAPProductConfigs")

  private val listOfIAPProductConfigAdapter: JsonAdapter<List<IAPProductConfig>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IAPProductConfig::class.java),
      setOf(), "IAPProductConfigs")

  /**
   * Reflective defaults constructor, looked up on first need and then reused; Volatile makes the
   * cached reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<IAPProductConfigData>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("IAPProductConfigData").append(')')
  }

  override fun fromJson(reader: JsonReader): IAPProductConfigData {
    var IAPProductConfigs: List<IAPProductConfig>? = null
    // Bit 0 set means IAPProductConfigs has not been read yet; clearing it marks the property as
    // present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for the list is rejected with an error rather than treated as a missing
            // key.
            IAPProductConfigs = listOfIAPProductConfigAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("IAPProductConfigs", "IAPProductConfigs", reader)
            mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All bits set except bit 0 means the only property was read, so the primary constructor can
    // be called directly.
    if (mask0 == 0xfffffffe.toInt()) {
      return IAPProductConfigData(
        IAPProductConfigs = IAPProductConfigs as List<IAPProductConfig>
      )
    }

    val localConstructor: Constructor<IAPProductConfigData> = this.constructorRef ?:
        IAPProductConfigData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Each still-set mask bit tells the constructor to use that property's default, and the
    // trailing null fills the marker parameter; for input {}, the mask stays -1 and the list
    // defaults to empty.
    return localConstructor.newInstance(IAPProductConfigs, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: IAPProductConfigData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("IAPProductConfigs")
    listOfIAPProductConfigAdapter.toJson(writer, value_.IAPProductConfigs)
    writer.endObject()
  }
}
