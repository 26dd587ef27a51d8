/*
 * Single-use RxJava callback for a remove-bookmark request, holding the subscription's Disposable
 * while pending. On success it posts RemoveBookmark with the article id, on failure
 * BookmarksError, and in both cases releases the subscription.
 */
package sg.com.selsadex.ui.bookmark.observers

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import sg.com.selsadex.platformdata.bookmarks.BookmarkObservers
import sg.com.selsadex.platformdata.bookmarks.BookmarksUpdateAction

class BookmarksRemoveObserver(
    private val bookMarkActionLiveData: MutableLiveData<BookmarksUpdateAction>
) : BookmarkObservers<String> {
    private var disposable: Disposable? = null

    override fun onSuccess(articleId: String) {
        // postValue allows the result to arrive on a background thread.
        bookMarkActionLiveData.postValue(BookmarksUpdateAction.RemoveBookmark(articleId))
        dispose()
    }

    override fun dispose() {
        disposable?.dispose()
        // Setting null makes isRunning false once a result has come in.
        disposable = null
    }

    override fun isRunning(): Boolean {
        return disposable != null
    }

    override fun onError(error: Throwable) {
        bookMarkActionLiveData.postValue(BookmarksUpdateAction.BookmarksError(error))
        dispose()
    }

    override fun onSubscribe(disposable: Disposable) {
        this.disposable = disposable
    }
}
