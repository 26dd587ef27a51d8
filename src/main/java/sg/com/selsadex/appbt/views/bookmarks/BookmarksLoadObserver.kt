/*
 * Receives the result of one RxJava Single of bookmark feed items and posts it to a LiveData as a
 * BookmarkAction, also caching a non-empty list in BookmarkDataStore. It keeps the subscription so
 * callers can cancel it or check whether a load is still running.
 */
package sg.com.selsadex.appbt.views.bookmarks

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.views.bookmarks.model.BookmarkDataStore
import sg.com.selsadex.platformdata.models.feed.FeedData

class BookmarksLoadObserver(
    private val bookmarkActionLiveData: MutableLiveData<BookmarkAction>,
    private val bookmarkDataStore: BookmarkDataStore
) : SingleObserver<List<FeedData>> {
    private var disposable: Disposable? = null

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun onSubscribe(disposable: Disposable) {
        this.disposable = disposable
    }

    override fun onSuccess(bookmarkItems: List<FeedData>) {
        // An empty list posts EmptyBookmarks only and leaves the data store untouched.
        if (bookmarkItems.isEmpty()) {
            bookmarkActionLiveData.postValue(BookmarkAction.EmptyBookmarks)
        } else {
            bookmarkActionLiveData.postValue(BookmarkAction.LoadBookmarks(bookmarkItems))
            bookmarkDataStore.update(bookmarkItems)
        }
        dispose()
    }

    override fun onError(error: Throwable) {
        bookmarkActionLiveData.postValue(BookmarkAction.Error(error))
        dispose()
    }

    val isRunning: Boolean
        get() = disposable != null
}
