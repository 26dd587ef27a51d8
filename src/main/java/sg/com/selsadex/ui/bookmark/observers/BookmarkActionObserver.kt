/*
 * Receives bookmark actions as a lifecycle Observer and maps each one onto the view model: an
 * empty result sets the Empty UI state, a loaded list sets Success with that list, and an error
 * goes with the context to the error handler without changing the UI state.
 */
package sg.com.selsadex.ui.bookmark.observers

import android.content.Context

import androidx.lifecycle.Observer

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.platformdata.bookmarks.BookmarkAction
import sg.com.selsadex.platformdata.bookmarks.BookmarkErrorHandler
import sg.com.selsadex.ui.bookmark.BookmarkUIState
import sg.com.selsadex.ui.bookmark.BookmarksViewModel

class BookmarkActionObserver(
    private val context: Context,
    private val viewModel: BookmarksViewModel
) : Observer<BookmarkAction>, KoinComponent {

    /**
     * Koin's inject is lazy, so the handler is looked up on first use.
     */
    private val errorHandler: BookmarkErrorHandler by inject()

    /**
     * Any other action type matches none of the branches and is ignored.
     */
    override fun onChanged(action: BookmarkAction) {
        if (action is BookmarkAction.EmptyBookmarks) {
            viewModel.setUIState(BookmarkUIState.Empty)
        } else if (action is BookmarkAction.LoadBookmarks) {
            viewModel.setUIState(BookmarkUIState.Success(action.list))
        } else if (action is BookmarkAction.Error) {
            errorHandler.handle(context, action.error)
        }
    }
}
