/*
 * Converts Pagination to and from JSON, mapping the totalPages key onto the total property and the
 * other keys onto same-named properties. fromJson tracks five fields in one bitmask and takes the
 * plain constructor only when every key was read. Otherwise it calls the reflected defaults
 * constructor, cached after first lookup, with the mask so unread fields get their declared
 * defaults. toJson writes all five keys on every call.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
  private val options: JsonReader.Options = JsonReader.Options.of("current", "next", "totalPages",
      "nextPageParameter", "isFirstPage")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "current")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nextPageParameter")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFirstPage")

  @Volatile
  private var constructorRef: Constructor<Pagination>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter").append('(').append("Pagination").append(')') }

  override fun fromJson(reader: JsonReader): Pagination {
    var mask0 = -1
    // Primitive slots start at 0 or false rather than null because the reflective call below
    // cannot pass null to an int or boolean parameter; the value is ignored whenever its mask bit
    // stays set.
    var current: Int? = 0
    var next: Int? = 0
    var total: Int? = 0
    var nextPageParameter: String? = null
    var isFirstPage: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        //current
        0 -> {
          current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        //next
        1 -> {
          next = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next", "next", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        //total
        2 -> {
          // The error names both the property total and the JSON key totalPages.
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "totalPages",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        //nextPageParameter
        3 -> {
          nextPageParameter = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("nextPageParameter", "nextPageParameter", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        //isFirstPage
        4 -> {
          isFirstPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirstPage",
              "isFirstPage", reader)
          // isFirstPage owns bit 4, the fifth and last tracked bit.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has the five low bits clear, so every key was present and no default applies.
    if (mask0 == 0xffffffe0.toInt()) {
      return Pagination(
        current = current!!,
        next = next!!,
        total = total!!,
        nextPageParameter = nextPageParameter!!,
        isFirstPage = isFirstPage!!
      )
    }
    // Parameter types must match the constructor exactly: three ints, a String, a boolean, then
    // the mask int and the marker.
    val localConstructor = constructorRef ?: Pagination::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Example: {"current":2,"next":3} leaves mask0 at 0xfffffffc, so total becomes 0,
    // nextPageParameter empty and isFirstPage false.
    return localConstructor.newInstance(
        current,
        next,
        total,
        nextPageParameter,
        isFirstPage,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Pagination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    intAdapter.toJson(writer, value_.current)
    writer.name("next")
    intAdapter.toJson(writer, value_.next)
    // The property total is written under the key totalPages, matching what fromJson reads.
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.total)
    writer.name("nextPageParameter")
    stringAdapter.toJson(writer, value_.nextPageParameter)
    writer.name("isFirstPage")
    booleanAdapter.toJson(writer, value_.isFirstPage)
    writer.endObject()
  }
}
