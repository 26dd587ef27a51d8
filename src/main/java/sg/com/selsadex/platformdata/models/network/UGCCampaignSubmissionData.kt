package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for a UGC campaign submission, with defaults for every field.
 */
@JsonClass(generateAdapter = true)
data class UGCCampaignSubmissionData(
  @Json(name = "id") val id: String = "",
  @Json(name = "backgroundUrl") val backgroundUrl: BackgroundImageUrl = BackgroundImageUrl(),
  @Json(name = "campaigns") val campaigns: List<UGCCampaign> = emptyList(),
  @Json(name = "description") val description: String? = "",
  @Json(name = "image") val image: Image? = null,
  @Json(name = "privacyUrl") val privacyUrl: String? = "",
  @Json(name = "subtitle") val subtitle: String? = "",
  @Json(name = "termsUrl") val termsUrl: String? = "",
  @Json(name = "title") val title: String = ""
)
