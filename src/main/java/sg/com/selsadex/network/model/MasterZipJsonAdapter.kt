/*
 * Converts MasterZip to and from JSON, using one shared String adapter for all three fields.
 * fromJson clears one bit in a mask per key read. If all three keys were seen, it calls the
 * primary constructor. If any is missing, it uses the cached reflective defaults constructor,
 * which fills each missing field with an empty string. toJson always writes all three keys in the
 * same fixed order.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MasterZipJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MasterZip>() {
  /**
   * selectName returns 0, 1 or 2 in this order to match the when branches; any other name returns
   * -1 and is skipped with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checksum", "filename", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "checksum")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MasterZip").append(')') }

  override fun fromJson(reader: JsonReader): MasterZip {
    var checksum: String? = null
    var filename: String? = null
    var url: String? = null
    // Bit 0 marks checksum, bit 1 filename and bit 2 url as read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any field throws rather than becoming the empty-string default.
          checksum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checksum",
              "checksum", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename",
              "filename", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with all keys present the mask becomes -1 & ~1 & ~2 & ~4 = 0xfffffff8; without url
    // it stays 0xfffffffc, so the defaults path gives url an empty string.
    return if (mask0 == 0xfffffff8.toInt()) {
      MasterZip(
        checksum = checksum!!,
        filename = filename!!,
        url = url!!
      )
    } else {
      // Parameter order is the three strings, the int mask, then the marker; the nulls passed for
      // unread fields are ignored because their bits stay set.
      val localConstructor: Constructor<MasterZip> = this.constructorRef ?:
          MasterZip::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          checksum,
          filename,
          url,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; callers needing null output must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MasterZip?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checksum")
    stringAdapter.toJson(writer, value_.checksum)
    writer.name("filename")
    stringAdapter.toJson(writer, value_.filename)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<MasterZip>? = null
}
