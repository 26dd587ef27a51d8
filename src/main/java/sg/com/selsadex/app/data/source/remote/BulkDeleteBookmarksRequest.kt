package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for bulk bookmark deletion.
 *
 * ```json
 * { "article_ids": ["id1", "id2", "id3"] }
 * ```
 */
@Serializable
data class BulkDeleteBookmarksRequest(
    @SerialName("article_ids")
    val articleIds: List<String>,
)
