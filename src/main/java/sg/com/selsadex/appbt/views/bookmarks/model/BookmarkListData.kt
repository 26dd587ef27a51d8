/*
 * Wraps a bookmark list, and size always reads the current list, even after reassignment.
 */
package sg.com.selsadex.appbt.views.bookmarks.model

import sg.com.selsadex.platformdata.models.feed.FeedData

data class BookmarkListData(var bookmarks: List<FeedData> = mutableListOf()) {
    val size: Int
        get() = bookmarks.size
}
