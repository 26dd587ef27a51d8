/*
 * Models the bookmark screen as loading, empty, loaded with feed data, or failed with an error.
 */
package sg.com.selsadex.appbt.views.bookmarks.model

import sg.com.selsadex.platformdata.models.feed.FeedData

sealed class BookmarkUIState {
    object Loading: BookmarkUIState()
    object Empty: BookmarkUIState()
    data class Success(val data: List<FeedData>): BookmarkUIState()
    data class Failed(val error: Throwable): BookmarkUIState()
}
