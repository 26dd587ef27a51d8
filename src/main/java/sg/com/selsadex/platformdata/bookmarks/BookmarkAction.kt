/*
 * Outcomes of loading bookmarks: a list of feed data, a failure, or an empty result.
 */
package sg.com.selsadex.platformdata.bookmarks

import sg.com.selsadex.platformdata.models.feed.FeedData

sealed class BookmarkAction {

    class LoadBookmarks(val list: List<FeedData>) : BookmarkAction()

    class Error(val error: Throwable) : BookmarkAction()

    object EmptyBookmarks : BookmarkAction()
}
