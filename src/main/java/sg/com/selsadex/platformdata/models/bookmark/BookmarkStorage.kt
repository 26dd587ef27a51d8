/*
 * Declares bookmark persistence over BookmarkItem rows, with a coroutine Flow for the observed
 * list and RxJava Singles for one-shot reads.
 */
package sg.com.selsadex.platformdata.models.bookmark

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface BookmarkStorage {
    fun getBookmarks(): Flow<List<BookmarkItem>>
    fun loadAllBookMarks(): Single<List<BookmarkItem>>
    /**
     * Returns a list rather than one item, so an empty list can mean no bookmark exists for that
     * id.
     */
    fun getBookmark(articleId: String): Single<List<BookmarkItem>>
    fun addBookMark(bookMarkItem: BookmarkItem)
    fun removeBookMark(articleId: String)
    fun deleteBookmarks(articleIds: List<String>)
    fun getBookmarksCount(): Single<Int>
}
