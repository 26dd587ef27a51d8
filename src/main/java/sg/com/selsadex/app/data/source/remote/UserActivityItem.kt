/*
 * Describes one activity entry in a campaign: its event type and status, trigger and event counts,
 * and the experience and coins tied to a trigger.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or allows null, so decoding fails when any of the six snake_case keys
 * is missing or null.
 */
@Serializable
data class UserActivityItem(
    @SerialName("uct_trigger_count")
    val uctTriggerCount: Int,
    @SerialName("uct_event_count")
    val uctEventCount: Int,
    @SerialName("uct_status")
    val uctStatus: String,
    @SerialName("event_type")
    val eventType: String,
    @SerialName("trigger_experience")
    val triggerExperience: Int,
    @SerialName("trigger_coins")
    val triggerCoins: Int
)
