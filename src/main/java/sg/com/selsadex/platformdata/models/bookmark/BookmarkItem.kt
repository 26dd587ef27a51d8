/*
 * Defines the Room row kept in the bookmarks table, one per article id.
 */
package sg.com.selsadex.platformdata.models.bookmark

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmarks")
data class BookmarkItem(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "articleId")
    var articleId: String,
    @ColumnInfo(name = "cardItem")
    var cardItem: String = "",
    @ColumnInfo(name = "createdDate") var createdDate: Long = 0L
)
