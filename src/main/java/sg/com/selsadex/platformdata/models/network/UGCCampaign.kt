/*
 * Models a campaign with mail id, title and body, optional clickable text and title, and a type
 * that defaults to CampaignType.TEXT's value. Any absent key takes its default.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sg.com.selsadex.platformdata.models.cards.CampaignType

@JsonClass(generateAdapter = true)
data class UGCCampaign(
    @Json(name = "clickableText") val clickableText: String? = "",
    @Json(name = "mailId") val mailId: String = "",
    @Json(name = "mailTitle") val mailTitle: String = "",
    @Json(name = "mailBody") val mailBody: String = "",
    @Json(name = "title") val title: String? = "",
    @Json(name = "type") val type: String = CampaignType.TEXT.value
)
