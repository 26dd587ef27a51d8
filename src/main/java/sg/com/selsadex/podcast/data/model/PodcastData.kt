package sg.com.selsadex.podcast.data.model

/**
 * Represents a podcast in the system.
 *
 * @property podcastId The unique identifier for the podcast
 * @property header The header/category of the podcast
 * @property title The title of the podcast episode
 * @property description Detailed description of the podcast content
 * @property posterImage URL to the podcast's poster/cover image
 * @property url The source URL for the podcast content
 * @property filePath Local file path for downloaded podcasts
 * @property shareUrl URL for sharing the podcast
 * @property durationSeconds Duration of the podcast in seconds
 * @property episode Episode number or identifier
 * @property publicationTime When the podcast was published
 * @property updatedTime When the podcast was last updated
 * @property isQueued Whether the podcast is in the play queue
 * @property isDownloaded Whether the podcast is downloaded locally
 * @property isRecentPlay Whether the podcast was recently played
 * @property podcastType The type/category of the podcast
 * @property isFirst Whether this is the first podcast in its list
 * @property isLast Whether this is the last podcast in its list
 * @property position Position of the podcast
 * @property programName Name of the program this podcast belongs to
 * @property createdDate Timestamp of when the podcast was created
 */
data class PodcastData(
    var podcastId: String = "",
    var header: String = "",
    var title: String = "",
    var description: String = "",
    var posterImage: String = "",
    var url: String = "",
    var filePath: String = "",
    var shareUrl: String = "",
    var durationSeconds: Int = 0,
    var episode: String = "",
    var publicationTime: String = "",
    var updatedTime: String = "",
    var isQueued: Boolean = false,
    var isDownloaded: Boolean = false,
    var isRecentPlay: Boolean = false,
    var podcastType: PodcastType = PodcastType.DEFAULT,
    var isFirst: Boolean = false,
    var isLast: Boolean = false,
    var position: Int = 0,
    var programName: String = "",
    var createdDate: Long = 0L
)
