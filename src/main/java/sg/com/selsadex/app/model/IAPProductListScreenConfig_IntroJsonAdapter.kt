/*
 * Converts the intro block, a JSON object with string fields title and description, to and from
 * JSON. fromJson reads the keys in any order, skips unknown ones, and records in mask0 which of
 * the two fields arrived. When both arrived it calls the constructor directly; otherwise a cached
 * mask-taking constructor supplies declared defaults for the missing ones. toJson writes both
 * keys, title first.
 */
package sg.com.selsadex.app.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class IAPProductListScreenConfig_IntroJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IAPProductListScreenConfig.Intro>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  /**
   * A single String adapter serves both title and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<IAPProductListScreenConfig.Intro>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "IAPProductListScreenConfig.Intro" + ")"

  override fun fromJson(reader: JsonReader): IAPProductListScreenConfig.Intro {
    var title: String? = null
    var description: String? = null
    // Bit 0 stands for title and bit 1 for description, and a bit is cleared only after a non-null
    // value has been stored.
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
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with both low bits cleared. Example: if only title is present, mask0 is
    // left at 0xfffffffe, so the else branch runs and bit 1 makes description take its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return IAPProductListScreenConfig.Intro(
        title!!,
        description!!)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<IAPProductListScreenConfig.Intro> = this.constructorRef ?:
          IAPProductListScreenConfig.Intro::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        title,
        description,
        mask0,
        null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: IAPProductListScreenConfig.Intro?) {
    // Writing null throws, so callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
