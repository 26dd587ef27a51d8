/*
 * Outcomes of loading bookmarks: a list of feed items, a failure, or no bookmarks.
 */
package sg.com.selsadex.appbt.views.bookmarks

import sg.com.selsadex.platformdata.models.feed.FeedData

sealed class BookmarkAction {
    class LoadBookmarks(val list: List<FeedData>) : BookmarkAction()
    class Error(val error: Throwable) : BookmarkAction()
    object EmptyBookmarks : BookmarkAction()
}
