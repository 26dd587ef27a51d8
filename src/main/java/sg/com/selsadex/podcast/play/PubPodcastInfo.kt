package sg.com.selsadex.podcast.play

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sg.com.selsadex.internal.podcastmodule.model.PodcastInfo

/**
 * Publisher News Podcast model
 * Same as PodcastInfo in podcast module, with extra header, sharing, timing and playback-state fields.
 */
@Parcelize
data class PubPodcastInfo(
    override val identifier: String = "",
    val header: String = "",
    override val title: String = "",
    override val subtitle: String = "",
    override val seriesName: String = "",
    override var durationMillis: Long = 0,
    override val audioUrl: String = "",
    override val audioFilepath: String = "",
    override val imgUrl: String = "",
    override val version: String = "",
    var shareUrl: String = "",
    var publicationTime: String = "",
    var updatedTime: String = "",
    var isQueued: Boolean = false,
    var isDownloaded: Boolean = false,
    var isRecentPlay: Boolean = false,
    var podcastType: String = "",
    var isFirst: Boolean = false,
    var isLast: Boolean = false,
    var position: Int = 0,
    var programName: String = ""
) : PodcastInfo(
    identifier,
    title,
    subtitle,
    seriesName,
    durationMillis,
    audioUrl,
    audioFilepath,
    imgUrl,
    version
) , Parcelable
