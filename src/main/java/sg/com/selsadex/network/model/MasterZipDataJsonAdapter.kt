/*
 * Converts MasterZipData to and from JSON, passing the nested object to a MasterZip adapter
 * obtained from Moshi. While reading, fromJson tracks in a bit mask whether the masterZip key was
 * seen. If it was, fromJson calls the primary constructor directly. If not, it calls Kotlin's
 * synthetic defaults constructor so the declared default applies. That constructor is found once
 * by reflection and then cached.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MasterZipDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MasterZipData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("masterZip")

  private val masterZipAdapter: JsonAdapter<MasterZip> = moshi.adapter(MasterZip::class.java,
      emptySet(), "masterZip")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MasterZipData").append(')') }

  override fun fromJson(reader: JsonReader): MasterZipData {
    var masterZip: MasterZip? = null
    // Starts with all bits set; clearing bit 0 records that masterZip was read, and a set bit
    // tells the defaults constructor to use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default MasterZip().
          masterZip = masterZipAdapter.fromJson(reader) ?: throw Util.unexpectedNull("masterZip",
              "masterZip", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with only bit 0 cleared equals 0xfffffffe, so this branch runs only when masterZip was
    // present.
    return if (mask0 == 0xfffffffe.toInt()) {
      MasterZipData(
        masterZip = masterZip!!
      )
    } else {
      // The synthetic constructor takes the fields, then the mask, then a marker; with mask -1 it
      // ignores the null masterZip argument and uses MasterZip().
      val localConstructor: Constructor<MasterZipData> = this.constructorRef ?:
          MasterZipData::class.java.getDeclaredConstructor(MasterZip::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          masterZip,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the masterZip key even when it holds only default empty strings.
   */
  override fun toJson(writer: JsonWriter, value_: MasterZipData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("masterZip")
    masterZipAdapter.toJson(writer, value_.masterZip)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<MasterZipData>? = null
}
