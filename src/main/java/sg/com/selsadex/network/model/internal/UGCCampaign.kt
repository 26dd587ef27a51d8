/*
 * Carries a campaign's mail id, title, body, display title, clickable text and type. Every field
 * defaults to an empty string, and only clickableText and title accept null.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UGCCampaign(
    @Json(name = "clickableText") val clickableText: String? = "",
    @Json(name = "mailId") val mailId: String = "",
    @Json(name = "mailTitle") val mailTitle: String = "",
    @Json(name = "mailBody") val mailBody: String = "",
    @Json(name = "title") val title: String? = "",
    @Json(name = "type") val type: String = "",
)
