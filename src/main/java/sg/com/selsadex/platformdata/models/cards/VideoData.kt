package sg.com.selsadex.platformdata.models.cards

import android.os.Parcel
import android.os.Parcelable
import com.brightcove.player.model.Video
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Holds data for videos
 *
 * @property videoId is video unique identifier
 * @property caption is video caption
 * @property title is video title
 * @property posterImage is video poster image
 * @property url is video url
 * @property provider is video provider
 * @property brightcoveVideo is brightcove video object (if video from brightcove)
 * @property previewItem video preview item
 * @property duration video duration
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class VideoData(
    var videoId: String = "",
    var caption: String = "",
    var title: String = "",
    var posterImage: String = "",
    var url: String = "",
    var provider: VideoProvider = VideoProvider.BRIGHTCOVE,
    var duration: Int = 0,
    var brightcoveVideo: Video? = null,
    var videoSection: VideoSection? = null,
    var previewItem: PreviewItem = PreviewItem(),
    var name: String = "",
    var description: String = "",
    var tags: List<String> = emptyList(),
    var publicationTime: String = "",
    var updatedTime: String = "",
    var thumbnail: String = "",
    var poster: String = "",
    var readTime: Long = 0,
    var section: VideoSection? = null,
    var description_en: String = "",
    var link: VideoLink = VideoLink()
) : Parcelable
