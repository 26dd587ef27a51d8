/*
 * Turns each bookmark update action into a view state: an added article becomes UpdateBookmark
 * with true, a removed one becomes UpdateBookmark with false, and an error becomes the error
 * state.
 */
package sg.com.selsadex.app.views.bnavigation.home.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkState
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkUpdateView
import sg.com.selsadex.platformdata.bookmarks.BookmarksUpdateAction

/**
 * Single bookmark additions and removals (the platform's update actions) shown as the feed view's bookmark state.
 */
class BookmarksUpdateObserver(private val view: BookmarkUpdateView) : Observer<BookmarksUpdateAction> {
    override fun onChanged(value: BookmarksUpdateAction) {
        when (value) {
            is BookmarksUpdateAction.AddBookmark -> view.changeState(BookmarkState.State.UpdateBookmark(value.articleId, true))
            is BookmarksUpdateAction.RemoveBookmark -> view.changeState(BookmarkState.State.UpdateBookmark(value.articleId, false))
            is BookmarksUpdateAction.BookmarksError -> view.changeState(BookmarkState.State.Error(value.ex))
            // Default changes nothing, so the view keeps its current bookmark state.
            BookmarksUpdateAction.Default -> {}
        }
    }
}
