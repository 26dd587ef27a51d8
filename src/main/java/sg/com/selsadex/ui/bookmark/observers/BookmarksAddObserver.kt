/*
 * Single-use RxJava callback for an add-bookmark request that holds the Disposable from
 * onSubscribe while the call is pending. It posts AddBookmark with the article id on success, or
 * BookmarksError on failure, then releases the subscription.
 */
package sg.com.selsadex.ui.bookmark.observers

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import sg.com.selsadex.platformdata.bookmarks.BookmarkObservers
import sg.com.selsadex.platformdata.bookmarks.BookmarksUpdateAction

class BookmarksAddObserver(
    private val bookMarkActionLiveData: MutableLiveData<BookmarksUpdateAction>
) : BookmarkObservers<String> {
    private var disposable: Disposable? = null

    override fun onSuccess(articleId: String) {
        // postValue lets this run off the main thread.
        bookMarkActionLiveData.postValue(BookmarksUpdateAction.AddBookmark(articleId))
        dispose()
    }

    override fun dispose() {
        disposable?.dispose()
        // Clearing the reference is what makes isRunning report false after a result.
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
