/*
 * Decides whether a bookmark tap adds or removes an article and starts that database call,
 * guarding each direction with its observer's busy state. Both observers post into one private
 * LiveData, which callers watch through observeBookmarkUpdateLiveData and release with
 * unsubscribeBookmarkLiveData. Both bookmarkAction overloads check login first, while loading and
 * lookup go straight to the DAO.
 */
package sg.com.selsadex.appbt.views.bookmarks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import io.reactivex.SingleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BaseBookmarkDaoImpl
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.BookmarkException
import sg.com.selsadex.appbt.model.BookmarkItem
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarksUpdateAction
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkExceptionType
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platformdata.enums.PublicationConfig
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

class BookmarksUseCase(
    private val baseBookmarkDaoImpl: BaseBookmarkDaoImpl,
    private val loginManager: LoginManager
) : KoinComponent {
    /**
     * Shared sink for add and remove results; it is private, so outside code sees updates only
     * through observeBookmarkUpdateLiveData.
     */
    private val bookmarkActionLiveData = MutableLiveData<BookmarksUpdateAction>()
    private val addObserver = BookmarksAddObserver(bookmarkActionLiveData)
    private val removeObserver = BookmarksRemoveObserver(bookmarkActionLiveData)

    /**
     * The result reports the intended action, not its outcome: if the matching observer is still
     * busy, the DAO call is skipped but REMOVED or ADDED is still returned. isBookmark true means
     * the card is already bookmarked, so it gets removed; a null card or article id gives FAILED.
     */
    fun bookmarkAction(isBookmark: Boolean, cardItem: CardItem?): BookmarkActionResult {
        if (isLoginRequired()) {
            return BookmarkActionResult.LOGIN_REQUIRED
        }
        if (cardItem != null && cardItem.articleData?.id != null) {
            return if (isBookmark) {
                // The repeated articleData check guards the !! on the next call.
                if (!removeObserver.isRunning() && cardItem.articleData != null) {
                    baseBookmarkDaoImpl.removeBookMark(
                        cardItem.articleData!!.id,
                        removeObserver
                    )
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
     * Same flow for a feed row: the direction comes from listData's isBookmark flag, while the id
     * and the item passed to the DAO come from listItems, so both lists must cover childPosition.
     */
    fun bookmarkAction(
        feedData: FeedData,
        childPosition: Int = 0
    ): BookmarkActionResult {
        // Unlike the CardItem overload, this one resets the row's clicked flag, emits a
        // LOGIN_REQUIRED error and returns FAILED rather than LOGIN_REQUIRED.
        if (isLoginRequired()) {
            if (feedData.listItems[childPosition].articleData?.id != null) {
                feedData.listData[childPosition].isBookmarkClicked = false
            }
            // Assigning value rather than posting delivers the error synchronously, which LiveData
            // allows only on the main thread.
            bookmarkActionLiveData.value =
                BookmarksUpdateAction.BookmarksError(BookmarkException(type = BookmarkExceptionType.LOGIN_REQUIRED))
            return BookmarkActionResult.FAILED
        }
        if (feedData.listItems[childPosition].articleData?.id != null) {
            return if (feedData.listData[childPosition].isBookmark) {
                if (!removeObserver.isRunning() && feedData.listItems[childPosition].articleData != null) {
                    baseBookmarkDaoImpl.removeBookMark(
                        feedData.listItems[childPosition].articleData!!.id,
                        removeObserver
                    )
                }
                BookmarkActionResult.REMOVED
            } else {
                if (!addObserver.isRunning() && feedData.listItems[childPosition].articleData != null) {
                    baseBookmarkDaoImpl.addBookMark(
                        feedData.listItems[childPosition],
                        addObserver
                    )
                }
                BookmarkActionResult.ADDED
            }
        }
        return BookmarkActionResult.FAILED
    }

    fun getBookmarkedArticles(bookmarksLoadObserver: BookmarksLoadObserver) {
        baseBookmarkDaoImpl.loadBookMarks(bookmarksLoadObserver)
    }

    /**
     * flowWithLifecycle with its default state collects only while the lifecycle is at least
     * STARTED, forwarding each bookmark list to the observer.
     */
    fun getBookmarks(coroutineScope: CoroutineScope, lifecycleOwner: LifecycleOwner, observer: Observer<List<BookmarkItem>>) {
        coroutineScope.launch {
            baseBookmarkDaoImpl.bookmarks.flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { bookmarkItems ->
                    observer.onChanged(bookmarkItems)
                }
        }
    }

    fun getBookmark(articleId: String, observer: SingleObserver<List<BookmarkItem>>) {
        baseBookmarkDaoImpl.getBookmark(articleId, observer)
    }

    fun observeBookmarkUpdateLiveData(
        lifecycleOwner: LifecycleOwner, observer: Observer<BookmarksUpdateAction>
    ) {
        // Resetting to Default before observing makes a new observer first get Default instead of
        // a stale add, remove or error action.
        bookmarkActionLiveData.value = BookmarksUpdateAction.Default
        bookmarkActionLiveData.observe(lifecycleOwner, observer)
    }

    fun unsubscribeBookmarkLiveData(lifecycleOwner: LifecycleOwner) {
        bookmarkActionLiveData.removeObservers(lifecycleOwner)
    }

    /**
     * Login is needed only for the ZB and TM publications, and only when no user is logged in.
     */
    fun isLoginRequired(): Boolean {
        return (ProductConfig.publicationConfig == PublicationConfig.ZB ||
                ProductConfig.publicationConfig == PublicationConfig.TM) && !loginManager.isUserLoggedIn()
    }
}
