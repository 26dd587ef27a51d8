/*
 * Room entity for the loadSearch table storing a search query, its creation time and username; id
 * 0 lets Room generate the key, and query compares case-insensitively.
 */
package sg.com.selsadex.appbt.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "loadSearch")
data class SearchItem(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,

    @ColumnInfo(name = "query", collate = ColumnInfo.NOCASE)
    var query: String = "",

    @ColumnInfo(name = "createdDate")
    var createdDate: Long = 0L,

    @ColumnInfo(name = "username")
    var username: String = ""
)
