/*
 * Turns the one result of a bookmark removal into a BookmarksUpdateAction posted on the shared
 * LiveData: RemoveBookmark with the returned article id on success, BookmarksError on failure. The
 * stored disposable acts as a busy flag that is cleared after either outcome.
 */
package sg.com.selsadex.appbt.views.bookmarks

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarksUpdateAction

class BookmarksRemoveObserver(private val bookMarkActionLiveData: MutableLiveData<BookmarksUpdateAction>) :
    SingleObserver<String> {
    private var disposable: Disposable? = null

    override fun onSubscribe(disposable: Disposable) {
        this.disposable = disposable
    }

    override fun onSuccess(articleId: String) {
        bookMarkActionLiveData.postValue(BookmarksUpdateAction.RemoveBookmark(articleId))
        dispose()
    }

    override fun onError(error: Throwable) {
        bookMarkActionLiveData.postValue(BookmarksUpdateAction.BookmarksError(error))
        dispose()
    }

    fun dispose() {
        disposable?.dispose()
        // Nulling the reference lets isRunning report idle again, so the next removal can start.
        disposable = null
    }

    fun isRunning(): Boolean {
        return disposable != null
    }
}
