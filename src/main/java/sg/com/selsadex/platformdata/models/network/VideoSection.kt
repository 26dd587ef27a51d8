/*
 * Pairs a section name with a playlist id, both defaulting to empty strings.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoSection(
    @Json(name = "name") val name: String = "",
    @Json(name = "playlistId") val playlistId: String = ""
)
