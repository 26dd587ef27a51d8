/*
 * Holds one keyword and its articles; in JSON both are optional, defaulting to null and an empty
 * list.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeywordStackData(
    @Json(name = "keyword") val keywords:
    Keyword? = null,
    @Json(name = "articles") val articles: List<ArticleData> = listOf()
)
