/*
 * Supplies the add operation. On the io scheduler, the card is mapped to a bookmark row and
 * inserted, and the observer receives only that row's articleId on the main thread.
 */
package sg.com.selsadex.appbt.data.db.repo.bookmarks

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sg.com.selsadex.appbt.model.BookmarkItem
import sg.com.selsadex.appbt.views.bookmarks.BookmarksAddObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarksModelMapper
import sg.com.selsadex.platformdata.models.network.CardItem

class BookmarkDaoImpl(
    private val bookmarkDao: BookmarkDao,
    private val mapperBookmarks: BookmarksModelMapper
) : BaseBookmarkDaoImpl(bookmarkDao, mapperBookmarks) {
    override fun addBookMark(
        cardItem: CardItem,
        bookmarksAddObserver: BookmarksAddObserver
    ) {
        Single.create<BookmarkItem> {
            // A null mapping stores nothing and fails the Single, so the add observer's error path
            // runs instead.
            mapperBookmarks.getBookMarkItem(cardItem)?.let { bookmarkItem ->
                bookmarkDao.addBookMark(bookmarkItem)
                it.onSuccess(bookmarkItem)
            }
                ?: kotlin.run {
                    it.onError(Throwable("unknown state"))
                }

        }.map { it.articleId }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bookmarksAddObserver)
    }
}
