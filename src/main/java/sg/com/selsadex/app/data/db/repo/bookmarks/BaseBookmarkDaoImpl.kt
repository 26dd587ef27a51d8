/*
 * Runs bookmark DAO reads and deletes on the io scheduler and delivers results to caller-supplied
 * observers on the Android main thread. When a list is loaded, stored BookmarkItem rows are turned
 * into FeedData through the mapping use case. Adding a bookmark is left to subclasses. Only the
 * two delete methods keep their subscriptions in the shared CompositeDisposable, so dispose()
 * cancels just those; the other calls subscribe the given observer directly and leave cancellation
 * to it.
 */
package sg.com.selsadex.app.data.db.repo.bookmarks

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import sg.com.selsadex.platformdata.bookmarks.BaseBookmarkDaoContract
import sg.com.selsadex.platformdata.bookmarks.BookmarkObservers
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.usecase.bookmark.BookmarkItemToFeedDataUseCase

abstract class BaseBookmarkDaoImpl(
    private val bookmarkDao: BookmarkDao,
    private val bookmarkItemToFeedDataUseCase: BookmarkItemToFeedDataUseCase,
) : BaseBookmarkDaoContract {
    private val disposables = CompositeDisposable()

    abstract override fun addBookMark(
        cardItem: CardItem,
        bookmarksAddObserver: BookmarkObservers<String>,
    )

    override fun getBookmark(
        articleId: String,
        hasBookmarksObserver: SingleObserver<List<BookmarkItem>>,
    ) {
        bookmarkDao.getBookmark(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(hasBookmarksObserver)
    }

    override fun loadBookMarks(bookmarksLoadObserver: BookmarkObservers<List<FeedData>>) {
        bookmarkDao.loadAllBookMarks()
            .map(::map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bookmarksLoadObserver)
    }

    override fun getBookmarks(): Flow<List<BookmarkItem>> {
        return bookmarkDao.getBookmarks()
    }

    override fun removeBookMark(
        articleId: String,
        bookmarksRemoveObserver: BookmarkObservers<String>,
    ) {
        // Any exception the DAO throws inside create is passed to the observer's onError. On
        // success the observer receives the same articleId it passed in.
        Single.create<String> { emitter ->
            bookmarkDao.removeBookMark(articleId)
            emitter.onSuccess(articleId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bookmarksRemoveObserver)
    }

    override fun deleteBookmark(
        articleId: String,
        bookmarksLoadObserver: BookmarkObservers<List<FeedData>>,
    ) {
        // After the delete, loadBookMarks starts a separate chain that hands the remaining list to
        // the observer, and this outer chain's own success is ignored. Only a failure here reaches
        // the observer, which is subscribed to an error Single.
        val disposable: Disposable = Single.create<Unit> { emitter ->
            bookmarkDao.removeBookMark(articleId)
            // Deliver the remaining bookmarks to the observer
            loadBookMarks(bookmarksLoadObserver)
            emitter.onSuccess(Unit)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Single.error<List<FeedData>>(it).subscribe(bookmarksLoadObserver) })
        disposables.add(disposable)
    }

    override fun deleteBookmarks(
        articleIds: List<String>,
        bookmarksLoadObserver: BookmarkObservers<List<FeedData>>,
    ) {
        // Works the same way as deleteBookmark, but removes all the given ids in one DAO call and
        // then reloads once.
        val disposable: Disposable = Single.create<Unit> { emitter ->
            bookmarkDao.deleteBookmarks(articleIds)
            // Deliver the remaining bookmarks to the observer
            loadBookMarks(bookmarksLoadObserver)
            emitter.onSuccess(Unit)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Single.error<List<FeedData>>(it).subscribe(bookmarksLoadObserver) })
        disposables.add(disposable)
    }

    override fun dispose() {
        // clear disposes the tracked delete subscriptions but leaves the container usable, so
        // later deletes are still tracked.
        disposables.clear()
    }

    private fun map(bookmarkItems: List<BookmarkItem>): List<FeedData> {
        return bookmarkItemToFeedDataUseCase.execute(bookmarkItems)
    }
}
