/*
 * Maps each bookmark action to the view model's UI state. An empty result sets Empty and a loaded
 * list sets Success with that list. An error goes to the injected handler with the context and
 * leaves the UI state as it was.
 */
package sg.com.selsadex.bookmark.observers

import android.content.Context
import androidx.lifecycle.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.bookmark.BookmarkUIState
import sg.com.selsadex.bookmark.BookmarksViewModel
import sg.com.selsadex.platformdata.bookmarks.BookmarkAction
import sg.com.selsadex.platformdata.bookmarks.BookmarkErrorHandler

/**
 * Turns the bookmark actions of [BookmarksViewModel] into its UI state; errors go to the error handler.
 */
class BookmarkActionObserver(
    private val context: Context,
    private val viewModel: BookmarksViewModel
) : Observer<BookmarkAction>, KoinComponent {

    /**
     * Resolved lazily from Koin, so nothing is looked up until the first error arrives.
     */
    private val errorHandler: BookmarkErrorHandler by inject()

    override fun onChanged(action: BookmarkAction) {
        // Any other action falls to the else branch and is ignored, so a new BookmarkAction kind
        // changes nothing here until it gets a branch.
        when (action) {
            is BookmarkAction.EmptyBookmarks -> viewModel.setUIState(BookmarkUIState.Empty)
            is BookmarkAction.LoadBookmarks -> viewModel.setUIState(BookmarkUIState.Success(action.list))
            is BookmarkAction.Error -> errorHandler.handle(context, action.error)
            else -> Unit
        }
    }
}
