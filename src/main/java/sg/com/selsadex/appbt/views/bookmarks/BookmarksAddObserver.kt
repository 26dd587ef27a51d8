/*
 * Receives the article ID from a single add-bookmark request, posts success or error to LiveData,
 * and then releases its subscription.
 */
package sg.com.selsadex.appbt.views.bookmarks

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarksUpdateAction

class BookmarksAddObserver(private val bookMarkActionLiveData: MutableLiveData<BookmarksUpdateAction>) : SingleObserver<String> {

    private var disposable : Disposable? = null

    /**
     * True from onSubscribe until a result or an explicit dispose clears the disposable.
     */
    fun isRunning() = disposable != null

    fun dispose(){
        disposable?.dispose()
        disposable = null
    }

    override fun onError(error: Throwable) {
        // postValue lets results arrive from any thread.
        bookMarkActionLiveData.postValue(BookmarksUpdateAction.BookmarksError(error))
        dispose()
    }

    override fun onSubscribe(disposable: Disposable) {
        this.disposable = disposable
    }

    override fun onSuccess(articleId: String) {
        bookMarkActionLiveData.postValue(BookmarksUpdateAction.AddBookmark(articleId))
        dispose()
    }
}
