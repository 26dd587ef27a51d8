/*
 * Holds one UGC campaign submission as Moshi maps it from JSON, with a default for every property
 * so that a missing key still yields an object; UGCCampaignSubmissionDataJsonAdapter reads and
 * writes it.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sg.com.selsadex.platformdata.models.network.BackgroundImageUrl

/**
 * Only id, campaigns and title reject null; the other properties accept it.
 */
@JsonClass(generateAdapter = true)
data class UGCCampaignSubmissionData(
    @Json(name = "id") val id: String = "",
    @Json(name = "backgroundUrl") val backgroundUrl: BackgroundImageUrl? = BackgroundImageUrl(),
    @Json(name = "campaigns") val campaigns: List<UGCCampaign> = emptyList(),
    @Json(name = "description") val description: String? = "",
    @Json(name = "image") val image: Image? = null,
    @Json(name = "privacyUrl") val privacyUrl: String? = "",
    @Json(name = "subtitle") val subtitle: String? = "",
    @Json(name = "termsUrl") val termsUrl: String? = "",
    @Json(name = "title") val title: String = ""
)
