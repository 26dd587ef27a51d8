/*
 * Describes one video as a Parcelable value, bundling text metadata, image URLs, a nested preview
 * and the provider.
 */
package sg.com.selsadex.composescreen.card.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sg.com.selsadex.platformdata.models.cards.VideoProvider

/**
 * Every field has a default: empty strings and list, zero times, an empty preview and BRIGHTCOVE.
 * So VideoData() builds with no arguments, and callers can name only the fields they know.
 */
@Parcelize
data class VideoData(
    val id: String = "",
    val category: String = "",
    val title: String = "",
    val caption: String = "",
    val name: String = "",
    val description: String = "",
    val url: String = "",
    val tags: List<String> = emptyList(),
    val duration: Long = 0L,
    val publishedTime: Long = 0L,
    val updatedTime: Long = 0L,
    val thumbnailImg: String = "",
    val posterImg: String = "",
    val preview: VideoPreviewData = VideoPreviewData(),
    val provider: VideoProvider = VideoProvider.BRIGHTCOVE,
) : Parcelable
