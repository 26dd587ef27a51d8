/*
 * Models the bottom-banner reply as a status code, a message and nullable banner data.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/**
 * code and message take their defaults when the JSON omits them; data has no default.
 */
@Serializable
data class ArticlePageBottomBannerResponse(
    val code: Int = 0,
    val message: String = "",
    val data: ArticlePageBottomBannerData?
)
