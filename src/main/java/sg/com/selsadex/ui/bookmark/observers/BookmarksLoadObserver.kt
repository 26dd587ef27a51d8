/*
 * Handles the outcome of a bookmark load. An empty list posts EmptyBookmarks, a non-empty list
 * posts LoadBookmarks and is also written to the data store, and a failure posts Error. The
 * Disposable from onSubscribe is kept until one of these results, so isRunning is true only
 * between subscription and result.
 */
package sg.com.selsadex.ui.bookmark.observers

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import sg.com.selsadex.platformdata.bookmarks.BookmarkAction
import sg.com.selsadex.platformdata.bookmarks.BookmarkObservers
import sg.com.selsadex.platformdata.models.bookmark.BookmarkDataStore
import sg.com.selsadex.platformdata.models.feed.FeedData

class BookmarksLoadObserver(
    private val bookmarkActionLiveData: MutableLiveData<BookmarkAction>,
    private val bookmarkDataStore: BookmarkDataStore
) : BookmarkObservers<List<FeedData>> {

    private var disposable: Disposable? = null

    override fun onSuccess(bookmarkItems: List<FeedData>) {
        // Only a non-empty result reaches the data store; an empty load sends no update to it.
        if (bookmarkItems.isEmpty()) {
            bookmarkActionLiveData.postValue(BookmarkAction.EmptyBookmarks)
        } else {
            bookmarkActionLiveData.postValue(BookmarkAction.LoadBookmarks(bookmarkItems))
            bookmarkDataStore.update(bookmarkItems)
        }
        dispose()
    }

    override fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun isRunning(): Boolean {
        return disposable != null
    }

    override fun onError(error: Throwable) {
        bookmarkActionLiveData.postValue(BookmarkAction.Error(error))
        dispose()
    }

    /**
     * If this was never called, dispose in the result callbacks has nothing to cancel and only
     * clears a null reference.
     */
    override fun onSubscribe(disposable: Disposable) {
        this.disposable = disposable
    }
}
