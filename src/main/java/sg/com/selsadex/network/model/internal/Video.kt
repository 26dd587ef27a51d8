package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A video attached to an article, as the feed sends it.
 */
@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "id") val id: String? = "",
    @Json(name = "caption") val caption: String? = "",
    @Json(name = "poster") val poster: String? = "",
    @Json(name = "provider") val provider: String? = "",
    @Json(name = "title") val title: String? = "",
    @Json(name = "url") val url: String? = "",
    @Json(name = "duration") val duration: String = ""
)
