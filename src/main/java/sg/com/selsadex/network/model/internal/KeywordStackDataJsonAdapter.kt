/*
 * Reads and writes KeywordStackData as a JSON object whose key keyword maps to the keywords
 * property and whose key articles maps to a list of ArticleData. fromJson tracks the keys it has
 * seen in a bitmask. When either key is absent, it builds the object through the cached
 * default-arguments constructor so the data class defaults fill the gaps. toJson always writes
 * both keys.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeywordStackDataJsonAdapter(moshi: Moshi) : JsonAdapter<KeywordStackData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "keyword",
        "articles",
    )

    /**
     * The third argument is the property name keywords, not the JSON key keyword.
     */
    private val nullableKeywordAdapter: JsonAdapter<Keyword?> = moshi.adapter(Keyword::class.java,
        emptySet(), "keywords")

    private val listOfArticleDataAdapter: JsonAdapter<List<ArticleData>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ArticleData::class.java,
        ),
        emptySet(),
        "articles",
    )

    @Volatile
    private var constructorRef: Constructor<KeywordStackData>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("KeywordStackData").append(')')
    }

    override fun fromJson(reader: JsonReader): KeywordStackData {
        reader.beginObject()
        var keywords: Keyword? = null
        var articles: List<ArticleData>? = null
        // Bit 1 stands for keyword and bit 2 for articles.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    keywords = nullableKeywordAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                // articles may be absent but not null: a JSON null throws, whereas a missing key
                // leaves bit 2 set and the empty-list default applies.
                1 -> {
                    articles = listOfArticleDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("articles", "articles", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xfffffffc. Example: with only keyword present, mask0 is
        // 0xfffffffe, so the constructor uses listOf() for articles, and keywords keeps the value
        // read, even a null.
        if (mask0 == 0xfffffffc.toInt()) {
            return KeywordStackData(
                keywords = keywords,
                articles = articles!!,
            )
        } else {
            // These parameter types follow the synthetic constructor: the two properties, then the
            // int mask and the marker type. The lookup runs once and is then cached.
            val localConstructor = constructorRef ?:
                KeywordStackData::class.java.getDeclaredConstructor(
                    Keyword::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                keywords,
                articles,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeywordStackData?) {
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
}
