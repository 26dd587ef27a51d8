/*
 * Holds a keyword and its articles; a missing keyword stays null and missing articles become an
 * empty list.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeywordStackData(
    @Json(name = "keyword")
    val keywords: Keyword? = null,
    @Json(name = "articles")
    val articles: List<ArticleData> = emptyList(),
)
