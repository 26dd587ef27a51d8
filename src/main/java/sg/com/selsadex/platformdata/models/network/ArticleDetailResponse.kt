/*
 * Pairs an ArticleDetail with a code and message, each defaulting when absent.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleDetailResponse(
    val code: Int = 0,
    val data: ArticleDetail = ArticleDetail(),
    val message: String = "",
)
