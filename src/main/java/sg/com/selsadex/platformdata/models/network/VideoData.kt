package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A video item of a feed. Every key but "section" may be absent; section has no default.
 */
@JsonClass(generateAdapter = true)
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
    val publicationTime: String = "",
    @Json(name = "published_at")
    val publishedTimeStr: String = "",
    val updatedTime: String = "",
    @Json(name = "updated_at")
    val updatedTimeStr: String = "",
    val thumbnail: String = "",
    val poster: String = "",
    @Json(name = "readingTime")
    val readTime: Long = 0L,
    val section: VideoSection,
    val provider: String = "",
    val link: VideoLink = VideoLink(),
    val previewItem: PreviewItem = PreviewItem()
)
