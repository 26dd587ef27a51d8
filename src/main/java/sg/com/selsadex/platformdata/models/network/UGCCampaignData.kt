/*
 * Holds campaign data: id, headline, an updatedTime as a Long, images and a section. Every field
 * has a default, so any missing key is allowed.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UGCCampaignData(
    @Json(name = "id") val id: String = "",
    @Json(name = "headline") val headline: String = "",
    @Json(name = "updatedTime") val updatedTime: Long = 0,
    @Json(name = "images") val images: List<Image> = listOf(),
    @Json(name = "section") val section: Section = Section()
)
