/*
 * Link data read from the JSON keys type and detail. A missing key falls back to an empty type or
 * a no-argument VideoLinkDetail.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)

data class VideoLink(
    @Json(name = "type")
    val type: String = "",

    @Json(name = "detail")
    val detail: VideoLinkDetail = VideoLinkDetail()
)
