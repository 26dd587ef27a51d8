/*
 * Turns a one-shot bookmark lookup for one article into a bookmark button state posted to
 * LiveData. The Single's disposable is kept from onSubscribe until a result or error arrives and
 * is then released, so isRunning tells whether a lookup is still pending.
 */
package sg.com.selsadex.appbt.views.bookmarks

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.model.BookmarkItem
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.app.views.details.ButtonActionStates

/*
    *  Checks if selected article exists in bookmarks or not
* */
class GetBookmarksObserver(
    private val articleId: String,
    private val bookmarkStateLiveData: MutableLiveData<ArticleDetailsActivityViewModel.BookmarkData>
) :
    SingleObserver<List<BookmarkItem>> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    override fun onSuccess(list: List<BookmarkItem>) {
        // Any match counts as bookmarked, while an empty list leaves the button enabled.
        val buttonActionState = if (list.isNotEmpty()) {
            ButtonActionStates.Checked()
        } else {
            ButtonActionStates.Enabled()
        }
        bookmarkStateLiveData.value =
            ArticleDetailsActivityViewModel.BookmarkData(articleId, buttonActionState)
        dispose()
    }

    override fun onError(e: Throwable) {
        // A failed lookup falls back to the not-bookmarked state, so the button stays usable.
        bookmarkStateLiveData.value = ArticleDetailsActivityViewModel.BookmarkData(
            articleId,
            ButtonActionStates.Enabled()
        )
        dispose()
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    fun isRunning() = disposable != null
}
