package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A file attached to an article: its name and where to fetch it.
 */
@JsonClass(generateAdapter = true)
data class ArticleAttachment(
    @Json(name = "name") val name: String = "",
    @Json(name = "url") val url: String = "",
)
