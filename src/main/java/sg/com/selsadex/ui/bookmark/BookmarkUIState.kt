/*
 * The bookmark screen's state is exactly one of these: loading, loaded feed data, empty, or failed
 * with the causing error.
 */
package sg.com.selsadex.ui.bookmark

import sg.com.selsadex.platformdata.models.feed.FeedData

sealed class BookmarkUIState {

    object Loading : BookmarkUIState()
    data class Success(
        val data: List<FeedData>
    ) : BookmarkUIState()

    object Empty : BookmarkUIState()
    data class Failed(val error: Throwable) : BookmarkUIState()
}
