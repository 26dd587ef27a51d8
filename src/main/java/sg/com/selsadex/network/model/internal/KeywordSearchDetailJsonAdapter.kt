/*
 * Converts KeywordSearchDetail to and from JSON for Moshi. fromJson records in a bit mask which of
 * the two keys appeared. It builds the object directly when both were seen and otherwise goes
 * through a cached defaults constructor. toJson always writes both keys, including lists that are
 * null.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [KeywordSearchDetail].
 */
class KeywordSearchDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeywordSearchDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tags", "authors")

  private val nullableListOfTagDetailAdapter: JsonAdapter<List<TagDetail>?> =
      moshi.adapter<List<TagDetail>?>(Types.newParameterizedType(List::class.java,
      TagDetail::class.java), emptySet(), "tags")

  private val nullableListOfAuthorDetailAdapter: JsonAdapter<List<AuthorDetail>?> =
      moshi.adapter<List<AuthorDetail>?>(Types.newParameterizedType(List::class.java,
      AuthorDetail::class.java), emptySet(), "authors")

  /**
   * This is looked up the first time a body lacks tags or authors, then reused for later reads.
   */
  @Volatile
  private var constructorRef: Constructor<KeywordSearchDetail>? = null

  override fun fromJson(reader: JsonReader): KeywordSearchDetail {
    var tags: List<TagDetail>? = null
    var authors: List<AuthorDetail>? = null
    // Bit 0 tracks tags and bit 1 tracks authors, and a bit still set after the loop means that
    // key was absent.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tags = nullableListOfTagDetailAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          authors = nullableListOfAuthorDetailAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. For example, {"authors":[]} leaves the mask at
    // 0xfffffffe, so tags falls back to emptyList() through the defaults constructor, while an
    // explicit "tags": null keeps null.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are present, invoke the constructor directly
      return KeywordSearchDetail(
            tags,
      authors
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<KeywordSearchDetail> = this.constructorRef ?:
          KeywordSearchDetail::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask selects which parameters take their defaults, and the null fills the marker slot.
      return localConstructor.newInstance(tags,
          authors,
          mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: KeywordSearchDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("tags")
    nullableListOfTagDetailAdapter.toJson(writer, value.tags)
    writer.name("authors")
    nullableListOfAuthorDetailAdapter.toJson(writer, value.authors)
    writer.endObject()
  }

  /**
   * 41 is the exact length of GeneratedJsonAdapter(KeywordSearchDetail).
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("KeywordSearchDetail").append(')') }
}
