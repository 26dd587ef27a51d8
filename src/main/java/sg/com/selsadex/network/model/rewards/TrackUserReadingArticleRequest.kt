/*
 * Holds the JSON request for one article-read event: five string fields plus an integer threshold,
 * each written under the key in its Json annotation, the last one in snake_case.
 */
package sg.com.selsadex.network.model.rewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackUserReadingArticleRequest(
    @Json(name = "publication")
    val publication: String,
    @Json(name = "action")
    val action: String,
    @Json(name = "mysphid")
    val mysphid: String,
    @Json(name = "articleId")
    val articleId: String,
    @Json(name = "platform")
    val platform: String,
    @Json(name = "min_articles_read_threshold")
    val minArticlesReadThreshold: Int,
)
