/*
 * Holds a decoded bulk bookmark-add response; every field has a default, so JSON missing any key
 * still decodes.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkBulkAddResponse(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String = "",
    val bookmarks: List<BookmarkDto> = emptyList(),
    val bookmarksLimit: Int = 0,
    val remainingQuota: Int = 0,
    val errors: List<String> = emptyList()
)
