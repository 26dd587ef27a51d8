/*
 * Applies bookmark state changes to the feed adapter's per-article bookmark marks, and passes
 * errors on to an optional BookmarkState instead.
 */
package sg.com.selsadex.appbt.views.bookmarks

import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkState
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkUpdateView
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter

class BookmarkViewObserver(
    val feedAdapter: FeedAdapter,
    val bookmarkState: BookmarkState? = null
) : BookmarkUpdateView {

    /**
     * Error is the only case that does not touch the adapter; when bookmarkState is null, the
     * error is dropped.
     */
    override fun changeState(state: BookmarkState.State) {
        when (state) {
            is BookmarkState.State.UpdateBookmark -> feedAdapter.updateBookmark(
                state.articleId,
                state.bookmarkStatus
            )
            is BookmarkState.State.LoadedBookmarkData -> {
                // Clearing first makes the loaded map the full set, so articles missing from it
                // lose any stale mark.
                feedAdapter.clearAllBookmarks()
                state.bookmarkedList.forEach { entry ->
                    feedAdapter.updateBookmark(entry.key, entry.value)
                }
            }
            is BookmarkState.State.EmptyBookmarkData -> {
                feedAdapter.clearAllBookmarks()
            }
            is BookmarkState.State.Error -> bookmarkState?.changeState(state)
        }

    }
}
