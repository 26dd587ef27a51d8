/*
 * Turns a one-shot bookmark lookup for one article into a button state on the given LiveData. Any
 * match gives Checked, while an empty list or an error gives Enabled. The subscription is held
 * until the first callback, so isRunning is true only between onSubscribe and that callback.
 */
package sg.com.selsadex.app.views.bookmarks

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.app.views.details.ButtonActionStates
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem

class GetBookmarksObserver(val articleId: String, val bookmarkStateLiveData: MutableLiveData<ArticleDetailsActivityViewModel.BookmarkData>) : SingleObserver<List<BookmarkItem>> {

    var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    override fun onSuccess(bookmarkItemList: List<BookmarkItem>) {
        val data = when {
            bookmarkItemList.isNotEmpty() -> ArticleDetailsActivityViewModel.BookmarkData(articleId, ButtonActionStates.Checked())
            else -> ArticleDetailsActivityViewModel.BookmarkData(articleId, ButtonActionStates.Enabled())
        }
        bookmarkStateLiveData.value = data
        dispose()
    }

    override fun onError(e: Throwable) {
        bookmarkStateLiveData.value = ArticleDetailsActivityViewModel.BookmarkData(articleId, ButtonActionStates.Enabled())
        dispose()
    }

    /**
     * Clearing the field is what makes isRunning false again, and calling this twice does nothing
     * more.
     */
    fun dispose() { disposable?.dispose(); disposable = null }

    fun isRunning() = disposable != null
}
