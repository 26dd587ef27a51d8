/*
 * Holds a list of bookmarked feed items and reports how many there are.
 */
package sg.com.selsadex.app.views.bookmarks.model

import sg.com.selsadex.platformdata.models.feed.FeedData

data class BookmarkListData(var bookmarks: List<FeedData> = mutableListOf()) {
    fun getSize() = bookmarks.size
}
