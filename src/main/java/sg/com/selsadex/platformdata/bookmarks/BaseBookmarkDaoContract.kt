/*
 * Declares bookmark storage operations that report results asynchronously: most calls take a
 * BookmarkObservers or SingleObserver that receives the outcome, getBookmarks exposes a Flow
 * instead, and dispose releases outstanding work.
 */
package sg.com.selsadex.platformdata.bookmarks

import io.reactivex.SingleObserver
import kotlinx.coroutines.flow.Flow
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

interface BaseBookmarkDaoContract {

    fun getBookmarks(): Flow<List<BookmarkItem>>

    fun addBookMark(cardItem: CardItem, bookmarksAddObserver: BookmarkObservers<String>)

    fun loadBookMarks(bookmarksLoadObserver: BookmarkObservers<List<FeedData>>)


    /**
     * Removes the bookmark of the given article.
     *
     * @param articleId the article id
     */
    fun removeBookMark(articleId: String, bookmarksRemoveObserver: BookmarkObservers<String>)

    /**
     * Deletes several articles in one call; like deleteBookmark, its observer receives feed data
     * rather than the removed ids.
     */
    fun deleteBookmarks(articleIds: List<String>, bookmarksLoadObserver: BookmarkObservers<List<FeedData>>)

    fun deleteBookmark(articleId: String, bookmarksLoadObserver: BookmarkObservers<List<FeedData>>)


    fun getBookmark(articleId: String, hasBookmarksObserver: SingleObserver<List<BookmarkItem>>)

    fun dispose()
}
