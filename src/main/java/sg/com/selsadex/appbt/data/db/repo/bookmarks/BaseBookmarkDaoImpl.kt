/*
 * Shares bookmark logic over a Room DAO and a mapper, leaving only adding to subclasses. Each
 * one-shot call builds an RxJava chain that does the database work on the io scheduler and
 * delivers to the given observer on the Android main thread. The bookmarks property passes the
 * DAO's Flow through unchanged. deleteBookmark chains a removal with a fresh load, so a single
 * load observer sees the updated list.
 */
package sg.com.selsadex.appbt.data.db.repo.bookmarks

import android.annotation.SuppressLint

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.Flow

import sg.com.selsadex.appbt.model.BookmarkItem
import sg.com.selsadex.appbt.views.bookmarks.BookmarksAddObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarksLoadObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarksModelMapper
import sg.com.selsadex.appbt.views.bookmarks.BookmarksRemoveObserver
import sg.com.selsadex.platformdata.models.network.CardItem

abstract class BaseBookmarkDaoImpl(
    private val bookmarkDao: BookmarkDao,
    private val mapperBookmarks: BookmarksModelMapper
) : BaseBookmarkDaoContract {
    /**
     * This is a getter, so each read calls the DAO again and gets a new Flow.
     */
    override val bookmarks: Flow<List<BookmarkItem>>
        get() = bookmarkDao.getBookmarks()

    override fun loadBookMarks(bookmarksLoadObserver: BookmarksLoadObserver) {
        bookmarkDao.loadAllBookMarks()
            .map {
                // Rows arrive newest first from the DAO query, and the mapper turns them into what
                // the load observer receives.
                mapperBookmarks.getFeedDataList(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bookmarksLoadObserver)
    }

    override fun getBookmark(
        articleId: String,
        hasBookmarksObserver: SingleObserver<List<BookmarkItem>>
    ) {
        // Results are not mapped here: the observer gets raw rows, and an empty list when the
        // article is not bookmarked.
        bookmarkDao.getBookmark(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(hasBookmarksObserver)
    }

    abstract override fun addBookMark(
        cardItem: CardItem,
        bookmarksAddObserver: BookmarksAddObserver
    )

    override fun removeBookMark(
        articleId: String,
        bookmarksRemoveObserver: BookmarksRemoveObserver
    ) {
        // Emits the removed id once the DELETE returns, even when no row matched. If the DELETE
        // throws, Single.create routes the exception to the observer's error path.
        Single.create<String> {
            bookmarkDao.removeBookMark(articleId)
            it.onSuccess(articleId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bookmarksRemoveObserver)
    }

    @SuppressLint("CheckResult", "No intention to handle disposable")
    override fun deleteBookmark(articleId: String, bookmarksLoadObserver: BookmarksLoadObserver) {
        // The delete runs before the reload so the reloaded list excludes this article. Both run
        // on io, and the reload delivers to its observer on the main thread. This chain's own
        // success is ignored, and its error goes to the observer.
        Single.create<String> {
            bookmarkDao.removeBookMark(articleId)
            // loadBookMarks starts its own subscription and returns immediately, so the onSuccess
            // below does not wait for the reloaded list.
            loadBookMarks(bookmarksLoadObserver)
            it.onSuccess(articleId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {
                bookmarksLoadObserver.onError(it)
            })
    }

}
