/*
 * Converts the ArticleSponsor JSON object with Moshi in both directions. fromJson reads text and
 * url through one nullable string adapter, ignores unknown keys, and records each key seen by
 * clearing bit 0 or bit 1 of a mask. If both keys were seen, the data class constructor is called
 * directly; otherwise a reflective constructor, looked up once and cached, receives the mask so
 * that absent keys keep their empty-string defaults. toJson emits text then url and throws on a
 * null sponsor.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED
 */
@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
public class ArticleSponsorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleSponsor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<ArticleSponsor>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ArticleSponsor").append(')') }

  override fun fromJson(reader: JsonReader): ArticleSponsor {
    var text: String? = null
    var url: String? = null
    // Example: {"url":"x"} clears only bit 1 and ends at 0xfffffffd, so text takes its default ""
    // while url is "x".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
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
    // Equal only when bits 0 and 1 are both clear, meaning both keys appeared.
    if (mask0 == 0xfffffffc.toInt()) {
      return ArticleSponsor(
        text = text,
        url = url
      )
    } else {
      val localConstructor: Constructor<ArticleSponsor> = constructorRef
          ?: ArticleSponsor::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          text, 
          url, 
          mask0, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleSponsor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
