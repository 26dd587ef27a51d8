/*
 * Carries one podcast clip's display text, audio, image and share URLs, timing values, and queue
 * and download state, with empty, zero or false defaults.
 */
package sg.com.selsadex.composescreen.card.model

data class PodcastData(
    val clipId: String = "",
    val header: String = "",
    val title: String = "",
    val description: String = "",
    val audioUrl: String = "",
    val imageUrl: String = "",
    val shareUrl: String = "",
    val duration: Long = 0,
    val publishedTime: Long = 0,
    val updatedTime: Long = 0,
    val isQueued: Boolean = false,
    val isDownloaded: Boolean = false,
    val isDownloadInProgress: Boolean = false,
    val downloadProgress: Int = 0,
)
