/*
 * Reads and writes the JSON object for ArticlePodcast with Moshi. fromJson matches the provider
 * and url keys, clears bit 0 or bit 1 of a mask for each one seen, and skips any other key. When
 * both keys were seen, the constructor is called directly; otherwise a cached reflective
 * constructor gets the mask so that missing keys fall back to their empty-string defaults. toJson
 * writes provider then url and throws on a null podcast.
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
public class ArticlePodcastJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticlePodcast>() {
  private val options: JsonReader.Options = JsonReader.Options.of("provider", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "provider")

  @Volatile
  private var constructorRef: Constructor<ArticlePodcast>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ArticlePodcast").append(')') }

  override fun fromJson(reader: JsonReader): ArticlePodcast {
    var provider: String? = null
    var url: String? = null
    // Example: {"provider":null} ends at 0xfffffffe, so provider becomes null while the missing
    // url gets its default "".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          provider = nullableStringAdapter.fromJson(reader)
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
    // Matches only when bits 0 and 1 are both cleared, meaning both keys appeared.
    if (mask0 == 0xfffffffc.toInt()) {
      return ArticlePodcast(
        provider = provider,
        url = url
      )
    } else {
      // Its parameters are the two strings, an int for the mask and the marker type; it is stored
      // in constructorRef after the first lookup so later partial objects skip reflection.
      val localConstructor: Constructor<ArticlePodcast> = constructorRef
          ?: ArticlePodcast::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          provider, 
          url, 
          mask0, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticlePodcast?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value_.provider)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
