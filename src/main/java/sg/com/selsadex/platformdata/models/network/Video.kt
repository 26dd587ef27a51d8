/*
 * Carries a video's seven string properties read from JSON, each mapped to the key of the same
 * name and left empty when that key is absent.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "id") val id: String = "",
    @Json(name = "caption") val caption: String = "",
    @Json(name = "poster") val poster: String = "",
    @Json(name = "provider") val provider: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "duration") val duration: String = "",
)
