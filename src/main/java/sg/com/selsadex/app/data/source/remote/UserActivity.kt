/*
 * Holds one campaign as decoded by kotlinx.serialization: its title, its start and end dates kept
 * as raw strings, its activity entries and a count.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the campaign fields rename snake_case keys; activities and count use their property names,
 * and count is read from the payload rather than taken from the list size.
 */
@Serializable
data class UserActivity(
    @SerialName("campaign_title")
    val campaignTitle: String,
    @SerialName("campaign_start_date")
    val campaignStartDate: String,
    @SerialName("campaign_end_date")
    val campaignEndDate: String,
    val activities: List<UserActivityItem>,
    val count: Int
)
