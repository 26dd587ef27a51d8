/*
 * Converts JSON objects to and from PrayerTimeData with Moshi, using the string fields "name" and
 * "timestamp". Reading matches each key against a fixed option list and records in a bitmask which
 * fields arrived. When both arrived it calls the plain constructor; otherwise it calls a
 * constructor looked up once by reflection, passing the mask, and caches that constructor in a
 * field shared by later calls. Writing emits both fields in a fixed order.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayerTimeDataJsonAdapter(moshi: Moshi) : JsonAdapter<PrayerTimeData>() {
  /**
   * The index order here sets the branches in fromJson: 0 is name, 1 is timestamp.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<PrayerTimeData>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PrayerTimeData").append(')') }

  override fun fromJson(reader: JsonReader): PrayerTimeData {
    var name: String? = null
    var timestamp: String? = null
    // Every bit starts set, and each field that is read clears its own bit. For example, reading
    // both clears bits 0 and 1, turning -1 into 0xfffffffc, and that selects the plain
    // constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here, but a missing key only leaves its bit set.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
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
    // Any bit still set marks an absent field. The mask goes to the constructor that ends in an
    // Int and the default-constructor marker, so Kotlin fills the absent field from its declared
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      return PrayerTimeData(
        name = name as String,
        timestamp = timestamp as String
      )
    } else {
      val localConstructor: Constructor<PrayerTimeData> = this.constructorRef ?:
          PrayerTimeData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          name,
          timestamp,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PrayerTimeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
