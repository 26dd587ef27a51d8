/*
 * Declares bookmark operations for an article detail screen on top of BaseArticleUseCase:
 * checking, toggling and fetching bookmarks by article id, and observing bookmark updates per
 * lifecycle owner.
 */
package sg.com.selsadex.appbt.views.details.usecases

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.reactivex.SingleObserver
import sg.com.selsadex.appbt.model.BookmarkItem
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarksUpdateAction
import sg.com.selsadex.appbt.views.bookmarks.BookmarkActionResult

interface BookmarkArticleUseCase : BaseArticleUseCase {
    fun hasBookmark(articleId: String): Boolean

    fun bookmark(isBookmark: Boolean, articleId: String): BookmarkActionResult

    fun getBookmark(articleId: String, bookmarksObserver: SingleObserver<List<BookmarkItem>>)

    /**
     * Pair with removeBookmarkObserver using the same lifecycleOwner.
     */
    fun observeBookmarksUpdate(lifecycleOwner: LifecycleOwner, observer: Observer<BookmarksUpdateAction>)

    fun removeBookmarkObserver(lifecycleOwner: LifecycleOwner)
}
