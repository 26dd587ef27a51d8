/*
 * Defines the article_details Room table; an id left at 0 makes Room assign a fresh key on insert,
 * and updatedTime is stored through DateTypeConverter.
 */
package sg.com.selsadex.app.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.sql.Date

@Entity(tableName = "article_details")
data class ArticleDetails(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val documentedId: String = "",
    val articleFeed: String = "",
    val articleUrl: String = "",
    @TypeConverters(DateTypeConverter::class)
    val updatedTime: Date,
    val section: String
)
