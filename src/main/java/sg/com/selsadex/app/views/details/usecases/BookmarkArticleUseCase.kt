package sg.com.selsadex.app.views.details.usecases

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.reactivex.SingleObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarkActionResult
import sg.com.selsadex.platformdata.bookmarks.BookmarksUpdateAction
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem

/**
 * Bookmark operations on top of the article id mapping. Observers are registered per lifecycle
 * owner, and removeBookmarkObserver takes that same owner. bookmark needs the article's data to be
 * mapped first, or it returns FAILED.
 */
interface BookmarkArticleUseCase: BaseArticleUseCase {
    /**
     * Check if the given article can be bookmarked.
     *
     * @param articleId Article ID of the article to check
     * @return TRUE if article can be bookmarked
     */
    fun hasBookmark(articleId: String): Boolean

    /**
     * Bookmark/ remove bookmark for the article
     *
     * @param isBookmark true to add bookmark.
     * @param articleId ID of the article to bookmark. If article data is not available,
     *        no operation is performed.
     * @return result of the bookmark action, `BookmarkActionResult.FAILED` if article data
     *         is not available.
     */
    fun bookmark(isBookmark: Boolean, articleId: String): BookmarkActionResult

    /**
     * Get list of [BookmarkItem] for a given [articleId]
     * @param articleId Article ID of the bookmark
     */
    fun getBookmark(articleId: String, bookmarksObserver: SingleObserver<List<BookmarkItem>>)

    /**
     * Setup observer to get notified when a bookmark or list of bookmarks are changed.
     */
    fun observeBookmarksUpdate(lifecycleOwner: LifecycleOwner, observer: Observer<BookmarksUpdateAction>)

    /**
     * Remove current observer
     */
    fun removeBookmarkObserver(lifecycleOwner: LifecycleOwner)
}
