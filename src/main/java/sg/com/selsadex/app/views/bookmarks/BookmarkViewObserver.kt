/*
 * Applies bookmark state changes to a feed adapter so the bookmark status shown on its cards
 * follows the loaded data. A single update changes one article, a loaded list replaces all
 * statuses, empty data clears them, and errors are passed on to an optional state holder.
 */
package sg.com.selsadex.app.views.bookmarks

import sg.com.selsadex.app.views.bnavigation.home.BookmarkState
import sg.com.selsadex.app.views.bnavigation.home.BookmarkUpdateView
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter

class BookmarkViewObserver(
    val feedAdapter: FeedAdapter,
    val bookmarkState: BookmarkState? = null
) : BookmarkUpdateView {

    override fun changeState(state: BookmarkState.State) {
        when (state) {
            is BookmarkState.State.UpdateBookmark -> {
                feedAdapter.updateBookmark(state.articleId, state.bookmarkStatus)
            }
            is BookmarkState.State.LoadedBookmarkData -> {
                // Clearing first means articles missing from the new list lose their old status
                // instead of keeping it.
                feedAdapter.clearAllBookmarks()
                state.bookmarkedList.forEach { (id, status) ->
                    feedAdapter.updateBookmark(id, status ?: false)
                }
            }
            is BookmarkState.State.EmptyBookmarkData -> {
                feedAdapter.clearAllBookmarks()
            }
            is BookmarkState.State.Error -> {
                // With the default null bookmarkState, errors have no effect here.
                bookmarkState?.changeState(state)
            }
        }
    }
}
