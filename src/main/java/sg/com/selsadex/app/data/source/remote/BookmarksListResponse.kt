package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/** Paginated bookmarks response from the API. */
@Serializable
data class BookmarksListResponse(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String = "",
    val bookmarks: List<BookmarkDto> = emptyList(),
    val bookmarksLimit: Int = 0,
    val totalBookmarks: Int = 0,
    val pagination: BookmarkPaginationDto = BookmarkPaginationDto(),
)
