/*
 * A serializable body that holds a single article ID for adding a bookmark.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class AddBookmarkRequest(
    val articleId: String
)
