/*
 * Converts ArticleInfoBundle to and from JSON with Moshi. Reading matches each key against a fixed
 * name list, parses the strings and the article list through delegate adapters, and records each
 * key seen by clearing a bit in a mask. When all five keys appear, the constructor is called
 * directly. Otherwise the Kotlin defaults constructor is looked up once by reflection, cached, and
 * given the mask so absent fields take their defaults. Writing emits all five fields in a fixed
 * order.
 */
package sg.com.selsadex.platformdata.models.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ArticleInfoBundleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleInfoBundle>() {
  /**
   * The index order here must match the when branches in fromJson: selectedArticleId is 0 and
   * cardNumber is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("selectedArticleId",
      "articleInfoList", "from", "sectionName", "cardNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "selectedArticleId")

  /**
   * Each list element is handled by whatever adapter this Moshi instance supplies for ArticleInfo.
   */
  private val listOfArticleInfoAdapter: JsonAdapter<List<ArticleInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleInfo::class.java),
      emptySet(), "articleInfoList")

  /**
   * Filled the first time an object arrives with missing keys; Volatile lets other threads see the
   * cached constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleInfoBundle>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ArticleInfoBundle").append(')') }

  override fun fromJson(reader: JsonReader): ArticleInfoBundle {
    var selectedArticleId: String? = null
    var articleInfoList: List<ArticleInfo>? = null
    var from: String? = null
    var sectionName: String? = null
    var cardNumber: String? = null
    // Starts with all bits set, and field i clears bit i. For example, reading only
    // selectedArticleId and from leaves 0xfffffffa. A repeated key overwrites the earlier value
    // without changing the mask.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          selectedArticleId = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected rather than replaced by the default.
          if (selectedArticleId == null) {
            throw Util.unexpectedNull("selectedArticleId", "selectedArticleId", reader)
          }
          mask = mask and (0x1.inv().toInt())
        }
        1 -> {
          articleInfoList = listOfArticleInfoAdapter.fromJson(reader)
          if (articleInfoList == null) {
            throw Util.unexpectedNull("articleInfoList", "articleInfoList", reader)
          }
          mask = mask and (0x2.inv().toInt())
        }
        2 -> {
          from = stringAdapter.fromJson(reader)
          if (from == null) {
            throw Util.unexpectedNull("from", "from", reader)
          }
          mask = mask and (0x4.inv().toInt())
        }
        3 -> {
          sectionName = stringAdapter.fromJson(reader)
          if (sectionName == null) {
            throw Util.unexpectedNull("sectionName", "sectionName", reader)
          }
          mask = mask and (0x8.inv().toInt())
        }
        4 -> {
          cardNumber = stringAdapter.fromJson(reader)
          if (cardNumber == null) {
            throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
          }
          mask = mask and (0x10.inv().toInt())
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has exactly the low five bits cleared, meaning every field was read.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ArticleInfoBundle(
        selectedArticleId = selectedArticleId!!,
        articleInfoList = articleInfoList!!,
        from = from!!,
        sectionName = sectionName!!,
        cardNumber = cardNumber!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ArticleInfoBundle> =
          this.constructorRef ?:
          ArticleInfoBundle::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Set mask bits tell the synthetic constructor which arguments to replace with defaults; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
        selectedArticleId,
        articleInfoList,
        from,
        sectionName,
        cardNumber,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleInfoBundle?) {
    // Null is only accepted when the caller wraps this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectedArticleId")
    stringAdapter.toJson(writer, value.selectedArticleId)
    writer.name("articleInfoList")
    listOfArticleInfoAdapter.toJson(writer, value.articleInfoList)
    writer.name("from")
    stringAdapter.toJson(writer, value.from)
    writer.name("sectionName")
    stringAdapter.toJson(writer, value.sectionName)
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value.cardNumber)
    writer.endObject()
  }
}
