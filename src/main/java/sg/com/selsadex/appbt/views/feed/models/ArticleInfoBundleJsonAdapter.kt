/*
 * Reads and writes ArticleInfoBundle as a JSON object with the keys selectedArticleId,
 * articleInfoList and from, handing each value to a Moshi adapter obtained once in the
 * constructor. fromJson collects the values in locals and records in a bitmask which keys
 * appeared. It then builds the object either directly or through a reflected constructor, which it
 * looks up when first needed and keeps in constructorRef. toJson always writes all three keys in a
 * fixed order.
 */
package sg.com.selsadex.appbt.views.feed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A generated JSON adapter for [ArticleInfoBundle].
 */
internal class ArticleInfoBundleJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleInfoBundle>() {
    /**
     * The key order fixes the indices that selectName returns, so branches 0, 1 and 2 below must
     * match this list.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("selectedArticleId", "articleInfoList", "from")

    /**
     * One String adapter serves both selectedArticleId and from.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "selectedArticleId")
    private val listOfArticleInfoAdapter: JsonAdapter<List<ArticleInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ArticleInfo::class.java), emptySet(), "articleInfoList"
    )

    /**
     * Volatile, so a constructor found by one thread is seen by others; if two threads race, both
     * only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleInfoBundle>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ArticleInfoBundle)"

    override fun fromJson(reader: JsonReader): ArticleInfoBundle {
        var selectedArticleId: String? = null
        var articleInfoList: List<ArticleInfo>? = null
        var from: String? = null
        // each cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key given twice is read again and overwrites the earlier value, and a JSON null
            // for any key throws a JsonDataException instead of falling back to a default.
            when (reader.selectName(options)) {
                0 -> {
                    selectedArticleId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedArticleId", "selectedArticleId", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    articleInfoList = listOfArticleInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("articleInfoList", "articleInfoList", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    from = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("from", "from", reader)
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // all properties present: use the primary constructor, otherwise let defaults fill the gaps
        if (mask0 == 0x7.inv()) {
            // Here mask0 equals -8, with only bits 0 to 2 cleared, so every local was assigned and
            // the casts cannot fail.
            return ArticleInfoBundle(
                selectedArticleId = selectedArticleId as String,
                articleInfoList = articleInfoList as List<ArticleInfo>,
                from = from as String,
            )
        }
        // The synthetic constructor takes the mask, and each bit still set asks for that
        // parameter's default. For example, JSON without from leaves mask0 = -4 with bit 2 set, so
        // from gets its default and the null local is ignored.
        val localConstructor: Constructor<ArticleInfoBundle> = this.constructorRef
            ?: ArticleInfoBundle::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(selectedArticleId, articleInfoList, from, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ArticleInfoBundle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedArticleId")
        stringAdapter.toJson(writer, value_.selectedArticleId)
        writer.name("articleInfoList")
        listOfArticleInfoAdapter.toJson(writer, value_.articleInfoList)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.endObject()
    }
}
