/*
 * Converts JSON objects to and from SearchAutoCompleteData with Moshi, using four string keys.
 * fromJson walks the object, reads each known key with one shared string adapter, skips unknown
 * keys and clears a mask bit for each field it reads. It calls the plain constructor only when all
 * four fields arrived. Otherwise it passes the mask to a reflective constructor that is cached in
 * a field for later calls. toJson always writes all four fields in the same order.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchAutoCompleteDataJsonAdapter(moshi: Moshi) : JsonAdapter<SearchAutoCompleteData>() {
  /**
   * The order here fixes the branch indices: headline 0, documentId 1, articleUrl 2, externalUrl
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headline", "documentId",
      "articleUrl", "externalUrl")

  /**
   * A single String adapter serves all four fields, since they share one type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "headline")

  @Volatile
  private var constructorRef: Constructor<SearchAutoCompleteData>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SearchAutoCompleteData").append(')') }

  override fun fromJson(reader: JsonReader): SearchAutoCompleteData {
    var headline: String? = null
    var documentId: String? = null
    var articleUrl: String? = null
    var externalUrl: String? = null
    // The four low bits track the four fields. Reading all four gives 0xfffffff0. If externalUrl
    // is missing, bit 3 stays set and the mask ends at 0xfffffff8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null in any field throws with that field's name, so null never reaches the
          // constructor.
          headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline",
              "headline", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
              "documentId", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          articleUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleUrl",
              "articleUrl", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          externalUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalUrl",
              "externalUrl", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff0.toInt()) {
      return SearchAutoCompleteData(
        headline = headline as String,
        documentId = documentId as String,
        articleUrl = articleUrl as String,
        externalUrl = externalUrl as String
      )
    } else {
      // The parameter types must match the four strings in declaration order, then the Int mask
      // and the marker. A mismatch makes the lookup throw at run time.
      val localConstructor: Constructor<SearchAutoCompleteData> = this.constructorRef ?:
          SearchAutoCompleteData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. Fields left unread are still null here, and
      // their set mask bits mean the constructor does not use them.
      return localConstructor.newInstance(
          headline,
          documentId,
          articleUrl,
          externalUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchAutoCompleteData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All four fields are written even when they hold empty strings.
    writer.name("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.name("documentId")
    stringAdapter.toJson(writer, value_.documentId)
    writer.name("articleUrl")
    stringAdapter.toJson(writer, value_.articleUrl)
    writer.name("externalUrl")
    stringAdapter.toJson(writer, value_.externalUrl)
    writer.endObject()
  }
}
