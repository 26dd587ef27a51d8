/*
 * Turns each bookmark load outcome into view-model UI state, except errors, which bypass the view
 * model and go to an error handler with the stored context.
 */
package sg.com.selsadex.appbt.views.bookmarks

import android.content.Context
import androidx.lifecycle.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler
import sg.com.selsadex.appbt.views.bookmarks.model.BookmarkUIState

class BookmarkActionObserver(private val context: Context,
                             private val viewModel: BookmarksViewModel) : Observer<BookmarkAction>, KoinComponent {

    /**
     * Injected lazily through Koin, so it is resolved only when the first error arrives.
     */
    private val errorHandler by inject<BookmarkErrorHandler>()

    override fun onChanged(action: BookmarkAction) {
        when {
            action is BookmarkAction.EmptyBookmarks -> viewModel.setUIState(BookmarkUIState.Empty)
            action is BookmarkAction.LoadBookmarks -> viewModel.setUIState(BookmarkUIState.Success(action.list))
            action is BookmarkAction.Error -> errorHandler.handle(context, action.error)
        }
    }
}
