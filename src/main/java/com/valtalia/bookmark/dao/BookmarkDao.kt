/*
 * Declares Room access to the BookmarkData table. Each read comes both as a Flow that emits again
 * after table changes and as a blocking list.
 */
package com.valtalia.bookmark.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valtalia.bookmark.data.BookmarkData
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {

    @Query("SELECT * FROM BookmarkData")
    fun getAllBookmark(): Flow<List<BookmarkData>>

    @Query("SELECT * FROM BookmarkData WHERE refId = :id")
    fun getBookmarkByRefIdFlow(id: String?): Flow<List<BookmarkData>>

    @Query("SELECT * FROM BookmarkData WHERE refId = :id")
    fun getBookmarkByRefId(id: String?): List<BookmarkData>

    @Query("SELECT * FROM BookmarkData")
    fun getAllBookmarkInList(): List<BookmarkData>


    /**
     * An existing id is overwritten, while id 0 counts as unset, so a new key is generated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookmark(vararg data: BookmarkData)

    @Delete
    fun delete(data: BookmarkData?)

}
