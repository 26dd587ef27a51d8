package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request to bulk add bookmarks. */
@Serializable
data class BulkAddBookmarksRequest(
    @SerialName("article_ids") val articleIds: List<String>,
)
