/*
 * Room entity for the bookmarks table, one row per articleId with a card string and a Long
 * creation time.
 */
package sg.com.selsadex.appbt.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmarks")
data class BookmarkItem(
    @PrimaryKey
    @ColumnInfo(name = "articleId")
    var articleId: String,

    @ColumnInfo(name = "cardItem")
    var cardItem: String = "",

    @ColumnInfo(name = "createdDate")
    var createdDate: Long = 0L,
)
