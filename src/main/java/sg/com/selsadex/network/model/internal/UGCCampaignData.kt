/*
 * Holds one campaign record for Moshi: an id, headline, updated time, image list and section, each
 * with a default so an absent JSON field still yields a value.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UGCCampaignData(

    @Json(name = "id")
    val id: String = "",

    @Json(name = "headline")
    val headline: String = "",

    @Json(name = "updatedTime")
    val updatedTime: Long = 0L,

    @Json(name = "images")
    val images: List<Image> = emptyList(),

    @Json(name = "section")
    val section: Section = Section()
)
