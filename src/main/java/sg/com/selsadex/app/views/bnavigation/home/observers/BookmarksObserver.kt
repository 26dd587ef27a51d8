/*
 * Turns every bookmark load result into one bookmark state change on the view: a loaded list, the
 * empty case and an error each get their own state.
 */
package sg.com.selsadex.app.views.bnavigation.home.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkState
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkUpdateView
import sg.com.selsadex.platformdata.bookmarks.BookmarkAction

/**
 * The bookmark list's load results (the platform's bookmark actions) shown as the feed view's bookmark state.
 */
class BookmarksObserver(private val view: BookmarkUpdateView) : Observer<BookmarkAction> {
    override fun onChanged(value: BookmarkAction) {
        // Loaded groups are flattened to article ids mapped to true. Items without article data or
        // an id are dropped, and an id that appears twice keeps one key.
        when (value) {
            is BookmarkAction.LoadBookmarks -> view.changeState(
                BookmarkState.State.LoadedBookmarkData(
                    value.list.flatMap { it.listItems }
                        .mapNotNull { it.articleData?.id }
                        .associateWith { true }
                )
            )
            is BookmarkAction.EmptyBookmarks -> view.changeState(BookmarkState.State.EmptyBookmarkData())
            is BookmarkAction.Error -> view.changeState(BookmarkState.State.Error(value.error))
        }
    }
}
