/*
 * Relays bookmark changes to MyKeywordsViewModel: AddBookmark marks the article as bookmarked and
 * RemoveBookmark unmarks it, both through updateBookmarkItem with the article id and a true or
 * false flag.
 */
package sg.com.selsadex.appbt.views.bnavigation.my

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarksUpdateAction

class BookmarkKeywordsViewObserver(
    private val viewModel: MyKeywordsViewModel
) : Observer<BookmarksUpdateAction> {

    override fun onChanged(bookmarksUpdateAction: BookmarksUpdateAction) {
        when (bookmarksUpdateAction) {
            is BookmarksUpdateAction.AddBookmark -> {
                viewModel.updateBookmarkItem(bookmarksUpdateAction.articleId, true)

            }

            is BookmarksUpdateAction.RemoveBookmark -> {
                viewModel.updateBookmarkItem(bookmarksUpdateAction.articleId, false)
            }

            else -> {
                // Other actions return without touching the view model.
                return
            }
        }
    }
}
