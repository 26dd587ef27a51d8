package sg.com.selsadex.podcast.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the podcasts table: one episode with its queue, download and recent-play flags
 * (stored as 1 or 0) and its place in the queue.
 */
@Entity(tableName = "podcasts")
data class PodcastItem(
    @PrimaryKey val podcastId: String,
    val header: String = "",
    val title: String = "",
    val description: String = "",
    val posterImage: String = "",
    val url: String = "",
    val shareUrl: String = "",
    val duration: Int = 0,
    val episode: String = "",
    val publicationTime: String = "",
    val updatedTime: String = "",
    val createdDate: Long = 0L,
    val isQueued: Int = 0,
    val isDownloaded: Int = 0,
    val isRecentPlay: Int = 0,
    val filePath: String = "",
    val isFirst: Int = 0,
    val isLast: Int = 0,
    val position: Int = 0,
    val programName: String = ""
)
