/*
 * Converts JSON objects to and from PrayerTimeResponse with Moshi, using the keys "code", "data"
 * and "message". fromJson matches each key against an option list, reads it with an adapter for
 * that field's type and clears one mask bit per field read. After the object closes, it calls the
 * plain constructor if all three fields arrived. If any is missing, it calls a reflective
 * constructor that receives the mask, and caches that constructor for later calls. toJson writes
 * all three fields in a fixed order.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayerTimeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrayerTimeResponse>() {
  /**
   * The positions here must match the when branches: 0 is code, 1 is data, 2 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "code")

  /**
   * The list adapter is built from a parameterized List<PrayerTimeData> type, so Moshi reads each
   * element with the adapter it has for PrayerTimeData.
   */
  private val listOfPrayerTimeDataAdapter: JsonAdapter<List<PrayerTimeData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrayerTimeData::class.java),
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<PrayerTimeResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PrayerTimeResponse").append(')') }

  override fun fromJson(reader: JsonReader): PrayerTimeResponse {
    // Because code starts at 0 rather than null, the code!! below and the primitive int slot of
    // the reflective constructor both receive a non-null value.
    var code: Int? = 0
    var data_: List<PrayerTimeData>? = null
    var message: String? = null
    // Bits 0, 1 and 2 stand for code, data and message. For example, reading only code and message
    // gives -1 and ~1 and ~4 = 0xfffffffa, which leaves bit 1 set, so data takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null for data throws, while a missing data key falls through to the
          // default path.
          data_ = listOfPrayerTimeDataAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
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
      return PrayerTimeResponse(
        code = code!!,
        data = data_ as List<PrayerTimeData>,
        message = message as String
      )
    } else {
      // The parameter list ends in an Int for the mask and the marker, after the three field types
      // in declaration order. The constructor is found on the first call that needs it and reused
      // after that.
      val localConstructor: Constructor<PrayerTimeResponse> = this.constructorRef ?:
          PrayerTimeResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          code,
          data_,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PrayerTimeResponse?) {
    // To allow null, callers wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("data")
    listOfPrayerTimeDataAdapter.toJson(writer, value_.data)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
