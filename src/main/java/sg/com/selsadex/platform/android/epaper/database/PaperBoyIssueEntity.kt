package sg.com.selsadex.platform.android.epaper.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room stores publishedDate as epoch milliseconds through Converters.
 */
@Entity(tableName = "paperboyIssues")
data class PaperBoyIssueEntity(
    @PrimaryKey
    val id: Int,
    val coverImageUri: String,
    val coverImagePath: String,
    val publishedDate: Date,
    val pub: String
)
