/*
 * Room DAO over the bookmarks table. Inserts replace any conflicting row, and lookups and deletes
 * go by article id. Both list queries sort newest first by createdDate: one as a continuous Flow
 * and one as a one-time snapshot.
 */
package sg.com.selsadex.appbt.data.db.repo.bookmarks

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

import sg.com.selsadex.appbt.model.BookmarkItem

@Dao
interface BookmarkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addBookMark(bookMarkItem: BookmarkItem)

    @Query("SELECT * FROM bookmarks where articleId = :articleId")
    fun getBookmark(articleId: String): Single<List<BookmarkItem>>

    @Query("SELECT count(*) FROM bookmarks")
    fun getBookmarksCount(): Single<Int>

    @Query("SELECT * FROM bookmarks ORDER BY createdDate DESC")
    fun getBookmarks(): Flow<List<BookmarkItem>>

    /**
     * Runs synchronously, so it must be called off the main thread, as the Rx chains do by
     * subscribing on io.
     */
    @Query("DELETE FROM bookmarks where articleId = :articleId ")
    fun removeBookMark(articleId: String)

    @Query("SELECT * FROM bookmarks ORDER BY createdDate DESC")
    fun loadAllBookMarks(): Single<List<BookmarkItem>>

}
