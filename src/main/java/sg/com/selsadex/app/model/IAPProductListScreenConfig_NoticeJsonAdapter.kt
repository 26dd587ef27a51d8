/*
 * Converts Notice values to and from JSON objects with the keys "title" and "points", passing each
 * value to a Moshi adapter for String or List<String>. While reading, fromJson records each key it
 * meets by clearing one bit in a mask. It then calls the constructor directly when both keys were
 * present, or a reflective constructor that takes the mask when either was missing. Unknown keys
 * are skipped, and a JSON null for either key throws.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class IAPProductListScreenConfig_NoticeJsonAdapter(moshi: Moshi) :
  JsonAdapter<IAPProductListScreenConfig.Notice>() {
  /**
   * The order here is the index that selectName returns, so branch 0 is title and branch 1 is
   * points.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "points")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfStringAdapter: JsonAdapter<kotlin.collections.List<String>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, String::class.java),
      emptySet(), "points")

  /**
   * Caches the reflective constructor, and volatile makes a lookup done by one thread visible to
   * the others.
   */
  @Volatile
  private var constructorRef: Constructor<IAPProductListScreenConfig.Notice>? = null

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("IAPProductListScreenConfig.Notice").append(')') }

  public override fun fromJson(reader: JsonReader): IAPProductListScreenConfig.Notice {
    var title: String? = null
    var points: kotlin.collections.List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { 
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          points = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
              "points", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Reading both keys clears bits 0 and 1 of -1, which leaves 0xfffffffc; with only title the
    // mask stays 0xfffffffe, so the reflective path runs instead.
    return if (mask0 == 0xfffffffc.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          IAPProductListScreenConfig.Notice(
          title = title!!,
          points = points!!
        )
        } else {
      // The bits still set tell that constructor which arguments take their defaults, and absent
      // fields are passed as null.
      @Suppress("UNCHECKED_CAST")
      (this.constructorRef ?:
          IAPProductListScreenConfig.Notice::class.java.getDeclaredConstructor(String::class.java,
          kotlin.collections.List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
        .newInstance(
          title,
          points,
          mask0,
          null
        )
      }
  }

  public override fun toJson(writer: JsonWriter, value_: IAPProductListScreenConfig.Notice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("points")
    listOfStringAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}
