/*
 * Models a video link as a type string plus a VideoLinkDetail, both with defaults, read and
 * written by Moshi.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoLink(
    @Json(name = "type")
    val type: String = "",
    @Json(name = "detail")
    val detail: VideoLinkDetail = VideoLinkDetail()
)
