/*
 * Holds a podcast program's details as six strings, each defaulting to empty when its JSON key is
 * absent, with Moshi mapping each field by its @Json name.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastProgramInfoData(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "description")
    val description: String = "",
    @Json(name = "imageUrl")
    val imageUrl: String = "",
    @Json(name = "modifiedAtUtc")
    val modifiedAtUtc: String = "",
    @Json(name = "shareUrl")
    val shareUrl: String = ""
)
