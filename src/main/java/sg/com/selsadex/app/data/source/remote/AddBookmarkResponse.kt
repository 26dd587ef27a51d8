/*
 * The result of adding a bookmark. Every field has a default, so a payload missing success decodes
 * as false.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class AddBookmarkResponse(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String = "",
    val errors: List<BookmarkErrorItem> = emptyList()
)
