/*
 * Turns bookmark taps into add or remove requests on the bookmark store and reports when the user
 * must log in first. The add and remove observers are built around the shared updateLiveData,
 * which is also written here directly when login is required. Anything registered through
 * observeBookmarkUpdateLiveData watches updateLiveData, and unsubscribeBookmarkLiveData detaches
 * it by lifecycle owner. A new request is skipped while its observer reports it is still running,
 * yet the caller still gets ADDED or REMOVED.
 */
package sg.com.selsadex.app.views.bookmarks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import io.reactivex.SingleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.data.db.repo.bookmarks.BaseBookmarkDaoImpl
import sg.com.selsadex.ui.bookmark.observers.BookmarksAddObserver
import sg.com.selsadex.ui.bookmark.observers.BookmarksLoadObserver
import sg.com.selsadex.ui.bookmark.observers.BookmarksRemoveObserver
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platformdata.bookmarks.BookmarkException
import sg.com.selsadex.platformdata.bookmarks.BookmarkExceptionType
import sg.com.selsadex.platformdata.bookmarks.BookmarksUpdateAction
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.appbt.views.bookmarks.BookmarkActionResult

class BookmarksUseCase(val baseBookmarkDaoImpl: BaseBookmarkDaoImpl, val loginManager: LoginManager)  : KoinComponent {

    /**
     * Written here directly for login errors and handed to both request observers, so one observer
     * can receive every kind of update.
     */
    val updateLiveData = MutableLiveData<BookmarksUpdateAction>()

    val addObserver = BookmarksAddObserver(updateLiveData)
    val removeObserver = BookmarksRemoveObserver(updateLiveData)

    /**
     * Works on the entry at childPosition, which must be a valid index into both listItems and
     * listData or the lookup throws. When logged in, the entry's isBookmark flag chooses the
     * branch: true removes and false adds. Example: childPosition 2 with isBookmark true returns
     * REMOVED even if the remove was skipped because one was already running.
     */
    fun bookmarkAction(feedData: FeedData, childPosition: Int = 0): BookmarkActionResult {
        if (!loginManager.isUserLoggedIn()) {
            val articleData = feedData.listItems[childPosition].articleData
            if (articleData != null && articleData.id != null) {
                // Only entries with an article id get the click flag cleared, but the error below
                // is sent either way.
                feedData.listData[childPosition].isBookmarkClicked = false
            }
            // Assigning value rather than posting means this call must run on the main thread.
            updateLiveData.value = BookmarksUpdateAction.BookmarksError(BookmarkException(type = BookmarkExceptionType.LOGIN_REQUIRED))
            return BookmarkActionResult.FAILED
        }
        else {
            val articleData = feedData.listItems[childPosition].articleData
            if (articleData != null && articleData.id != null) {
                return if (feedData.listData[childPosition].isBookmark) {
                    val item = feedData.listItems[childPosition]
                    // Skip while a previous remove request is still in flight
                    if (!removeObserver.isRunning()) {
                        item.articleData?.let { baseBookmarkDaoImpl.removeBookMark(it.id, removeObserver) }
                    }
                    BookmarkActionResult.REMOVED
                } else {
                    val item = feedData.listItems[childPosition]
                    // Skip while a previous add request is still in flight
                    if (!addObserver.isRunning() && item.articleData != null) {
                        baseBookmarkDaoImpl.addBookMark(item, addObserver)
                    }
                    BookmarkActionResult.ADDED
                }
            }
        }
        // Reached only when logged in but the entry has no article data or no id.
        return BookmarkActionResult.FAILED
    }

    /**
     * Unlike the FeedData overload, this posts nothing to updateLiveData and reports
     * LOGIN_REQUIRED directly. A null cardItem, or one without article data, gives FAILED.
     */
    fun bookmarkAction(isBookmark: Boolean, cardItem: CardItem?): BookmarkActionResult {
        if (!loginManager.isUserLoggedIn()) {
            return BookmarkActionResult.LOGIN_REQUIRED
        }
        else if (cardItem != null && cardItem.articleData != null) {
            // The current state comes from the caller's flag, not from the item: true means it is
            // bookmarked now, so it is removed.
            return if (isBookmark) {
                if (!removeObserver.isRunning()) {
                    cardItem.articleData?.let { baseBookmarkDaoImpl.removeBookMark(it.id, removeObserver) }
                }
                BookmarkActionResult.REMOVED
            } else {
                if (!addObserver.isRunning() && cardItem.articleData != null) {
                    baseBookmarkDaoImpl.addBookMark(cardItem, addObserver)
                }
                BookmarkActionResult.ADDED
            }
        }
        return BookmarkActionResult.FAILED
    }

    /**
     * Pass-through to the store, and the result goes only to the caller's observer.
     */
    fun getBookmark(articleId: String, observer: SingleObserver<List<BookmarkItem>>) = baseBookmarkDaoImpl.getBookmark(articleId, observer)

    fun getBookmarkedArticles(bookmarksLoadObserver: BookmarksLoadObserver) = baseBookmarkDaoImpl.loadBookMarks(bookmarksLoadObserver)

    /**
     * Collection is paused while the owner is below STARTED, resumes when it is started again, and
     * ends when the scope is cancelled.
     */
    fun getBookmarks(coroutineScope: CoroutineScope, lifecycleOwner: LifecycleOwner, observer: Observer<List<BookmarkItem>>) {
        coroutineScope.launch {
            baseBookmarkDaoImpl.getBookmarks().flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { bookmarks ->
                    observer.onChanged(bookmarks)
                }
        }
    }

    fun observeBookmarkUpdateLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<BookmarksUpdateAction>) {
        // Reset before observing, because LiveData hands its latest value to a new active
        // observer; without this, a stale error or result from an earlier screen would be
        // delivered first.
        updateLiveData.value = BookmarksUpdateAction.Default
        updateLiveData.observe(lifecycleOwner, observer)
    }

    fun unsubscribeBookmarkLiveData(lifecycleOwner: LifecycleOwner) {
        // Removes every observer tied to this owner, not just the one added above.
        updateLiveData.removeObservers(lifecycleOwner)
    }

}
