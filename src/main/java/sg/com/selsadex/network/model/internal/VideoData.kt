package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A video item of a feed, as the server sends it. Every key but "section" must be non-null when
 * present; absent keys take these defaults.
 */
@JsonClass(generateAdapter = true)
data class VideoData(
    @Json(name = "id") val id: String = "",
    @Json(name = "category") val category: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "caption") val caption: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "tags") val tags: List<String> = emptyList(),
    @Json(name = "duration") val duration: Long = 0L,
    @Json(name = "publicationTime") val publicationTime: String = "",
    @Json(name = "updatedTime") val updatedTime: String = "",
    @Json(name = "thumbnail") val thumbnail: String = "",
    @Json(name = "poster") val poster: String = "",
    @Json(name = "readingTime") val readTime: Long = 0L,
    @Json(name = "section") val section: VideoSection? = null,
    @Json(name = "provider") val provider: String = "",
    @Json(name = "link") val link: VideoLink = VideoLink(),
    @Json(name = "previewItem") val previewItem: PreviewItem = PreviewItem()
)
