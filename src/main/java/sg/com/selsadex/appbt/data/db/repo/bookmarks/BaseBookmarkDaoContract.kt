/*
 * Exposes bookmarks in two ways: a Flow for continuous observation, and one-shot methods that hand
 * results to RxJava-style observers. Adding takes a network card item, while lookup and removal go
 * by article id.
 */
package sg.com.selsadex.appbt.data.db.repo.bookmarks

import io.reactivex.SingleObserver

import kotlinx.coroutines.flow.Flow

import sg.com.selsadex.appbt.model.BookmarkItem
import sg.com.selsadex.appbt.views.bookmarks.BookmarksAddObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarksLoadObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarksRemoveObserver
import sg.com.selsadex.platformdata.models.network.CardItem

interface BaseBookmarkDaoContract {
    val bookmarks: Flow<List<BookmarkItem>>
    fun loadBookMarks(bookmarksLoadObserver: BookmarksLoadObserver)
    fun getBookmark(articleId: String, hasBookmarksObserver: SingleObserver<List<BookmarkItem>>)
    fun addBookMark(cardItem: CardItem, bookmarksAddObserver: BookmarksAddObserver)
    fun removeBookMark(articleId: String, bookmarksRemoveObserver: BookmarksRemoveObserver)

    /**
     * Unlike removeBookMark, this reports through a load observer, so an implementation can answer
     * with the refreshed list.
     */
    fun deleteBookmark(articleId: String, bookmarksLoadObserver: BookmarksLoadObserver)
}
