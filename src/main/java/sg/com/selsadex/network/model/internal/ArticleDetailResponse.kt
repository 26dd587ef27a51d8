package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An article as the server sends it. A missing data block stays null.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailResponse(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "data")
    val data: ArticleDetail? = null,
    @Json(name = "message")
    val message: String? = ""
)
