/*
 * Reads and writes CardDisplay JSON through Moshi for five keys. One Boolean adapter serves the
 * four flags, and a String adapter serves type. fromJson clears one mask bit for each key it reads
 * and uses the plain constructor only when all five arrived. Otherwise it calls Kotlin's
 * default-argument constructor by reflection, which is cached in constructorRef after the first
 * lookup. toJson writes every field in declaration order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardDisplayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardDisplay>() {
  /**
   * The option order fixes the selectName indices 0 to 4 that fromJson uses, and the mask bit each
   * key clears.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("articleMedia", "comment", "type", "brandedContent", "sponsoredContent")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "articleMedia")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Volatile so that a constructor looked up on one thread is visible to others. Concurrent first
   * calls may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CardDisplay>? = null

  override fun fromJson(reader: JsonReader): CardDisplay {
    // Bits 0 to 4 map to the five keys in option order. A bit left set tells the default-argument
    // constructor to use that parameter's default.
    var mask0 = -1
    var articleMedia: Boolean? = false
    var comment: Boolean? = false
    var type: String? = null
    var brandedContent: Boolean? = false
    var sponsoredContent: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any key throws rather than falling back to the default. A repeated key
          // overwrites the earlier value, and its bit is cleared again.
          articleMedia = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleMedia",
              "articleMedia", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          comment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
              "comment", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          brandedContent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandedContent",
              "brandedContent", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          sponsoredContent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sponsoredContent",
              "sponsoredContent", reader)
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
    // 0xffffffe0 has only the low five bits cleared, which means all keys were read. For example,
    // a body with only "type" leaves mask0 at 0xfffffffb, so the else branch runs and the four
    // flags take their false defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      CardDisplay(
          articleMedia = articleMedia!!,
          comment = comment!!,
          type = type as String,
          brandedContent = brandedContent!!,
          sponsoredContent = sponsoredContent!!
      )
    } else {
      val localConstructor: Constructor<CardDisplay>? = this.constructorRef
      @Suppress("NULL_FOR_NONNULL_PARAMETER", "USELESS_ELVIS_RIGHT_NOT_NULL")
      val constructor = localConstructor ?: CardDisplay::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
          String::class.java, Boolean::class.javaPrimitiveType!!,
          Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).let {
        constructorRef = it
        it
      }
      // Unread fields pass their placeholder false or null values. The set mask bits make the
      // constructor ignore them, so a missing type becomes "default".
      constructor.newInstance(articleMedia, comment, type, brandedContent, sponsoredContent,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CardDisplay?) {
    if(value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleMedia")
    booleanAdapter.toJson(writer, value.articleMedia)
    writer.name("comment")
    booleanAdapter.toJson(writer, value.comment)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("brandedContent")
    booleanAdapter.toJson(writer, value.brandedContent)
    writer.name("sponsoredContent")
    booleanAdapter.toJson(writer, value.sponsoredContent)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CardDisplay").append(')') }
}
