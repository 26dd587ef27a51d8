/*
 * Room row in table loadSearch holding query, createdDate and username; Room generates the id when
 * it is zero.
 */
package sg.com.selsadex.app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "loadSearch")
data class SearchItem(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var query: String = "",
    var createdDate: Long = 0,
    var username: String = "",
)
