/*
 * Room DAO over the bookmarks table that fulfils BookmarkStorage. Reads come back as one-shot
 * Singles, except getBookmarks, which returns a Flow.
 */
package sg.com.selsadex.app.data.db.repo.bookmarks

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem
import sg.com.selsadex.platformdata.models.bookmark.BookmarkStorage

@Dao
interface BookmarkDao : BookmarkStorage {
    /**
     * A row whose primary key already exists is overwritten instead of causing a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun addBookMark(bookMarkItem: BookmarkItem)

    @Query("SELECT * FROM bookmarks ORDER BY createdDate DESC")
    override fun loadAllBookMarks(): Single<List<BookmarkItem>>

    /**
     * Runs the same query as loadAllBookMarks, but the Flow emits again each time the bookmarks
     * table changes.
     */
    @Query("SELECT * FROM bookmarks ORDER BY createdDate DESC")
    override fun getBookmarks(): Flow<List<BookmarkItem>>

    /**
     * Returns a list, which is empty when the article has no bookmark.
     */
    @Query("SELECT * FROM bookmarks where articleId = :articleId")
    override fun getBookmark(articleId: String): Single<List<BookmarkItem>>

    @Query("SELECT count(*) FROM bookmarks")
    override fun getBookmarksCount(): Single<Int>

    @Query("DELETE FROM bookmarks where articleId = :articleId ")
    override fun removeBookMark(articleId: String)

    @Query("DELETE FROM bookmarks where articleId in (:articleIds)")
    override fun deleteBookmarks(articleIds: List<String>)

}
