/*
 * Converts KeywordStackData to and from a JSON object with the keys keyword and articles, using a
 * nullable Keyword adapter and a List<ArticleData> adapter from Moshi. fromJson records which keys
 * appeared in a two-bit mask. If both appeared, it calls the constructor directly; if either is
 * missing, it calls a cached reflective constructor that applies the declared defaults. toJson
 * writes both keys every time.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeywordStackDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeywordStackData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keyword", "articles")

    private val nullableKeywordAdapter: JsonAdapter<Keyword?> =
            moshi.adapter(Keyword::class.java, emptySet(), "keywords")

    /**
     * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
     * ArticleData elements rather than for a raw List.
     */
    private val listOfArticleDataAdapter: JsonAdapter<List<ArticleData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ArticleData::class.java),
                    emptySet(), "articles")

    @Volatile
    private var constructorRef: Constructor<KeywordStackData>? = null

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): KeywordStackData {
        var keywords: Keyword? = null
        var articles: List<ArticleData>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike articles, an explicit null here is accepted and still clears bit 0,
                    // so the property ends up null just as it does when the key is absent.
                    keywords = nullableKeywordAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null for articles throws rather than yielding the empty-list
                    // default; only a missing key gets that default.
                    articles = listOfArticleDataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("articles", "articles", reader)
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
        // 0xfffffffc means bits 0 and 1 are both cleared. A body holding only the keyword key
        // leaves the mask at 0xfffffffd, so the reflective path supplies emptyList() for articles.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            KeywordStackData(
                    keywords = keywords,
                    articles = articles as List<ArticleData>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<KeywordStackData> = this.constructorRef ?:
                KeywordStackData::class.java.getDeclaredConstructor(Keyword::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
            localConstructor.newInstance(
                    keywords,
                    articles,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: KeywordStackData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyword")
        nullableKeywordAdapter.toJson(writer, value_.keywords)
        writer.name("articles")
        listOfArticleDataAdapter.toJson(writer, value_.articles)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the built text: 21 for the prefix, 16 for the class name and 1 for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("KeywordStackData").append(')') }
}
