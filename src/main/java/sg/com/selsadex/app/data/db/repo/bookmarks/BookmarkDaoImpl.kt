/*
 * Completes the base bookmark DAO with an add operation that builds a BookmarkItem from a CardItem
 * on the io scheduler and reports back on the main thread.
 */
package sg.com.selsadex.app.data.db.repo.bookmarks

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.platformdata.bookmarks.BookmarkObservers
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.usecase.bookmark.BookmarkItemToFeedDataUseCase
import sg.com.selsadex.usecase.bookmark.CreateBookmarkItemUseCase

class BookmarkDaoImpl(
    private val bookmarkDao: BookmarkDao,
    bookmarkItemToFeedDataUseCase: BookmarkItemToFeedDataUseCase,
    private val createBookmarkItemUseCase: CreateBookmarkItemUseCase,
) : BaseBookmarkDaoImpl(bookmarkDao, bookmarkItemToFeedDataUseCase) {
    override fun addBookMark(
        cardItem: CardItem,
        bookmarksAddObserver: BookmarkObservers<String>,
    ) {
        // When the use case returns null, nothing is stored but success is still emitted. The
        // emitted id is the card's article id, or an empty string when articleData or its id is
        // null.
        Single.create<String> { emitter ->
            createBookmarkItemUseCase.execute(cardItem)?.let(bookmarkDao::addBookMark)
            //Return same card id
            emitter.onSuccess(cardItem.articleData?.id.orEmpty())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bookmarksAddObserver)
    }
}
