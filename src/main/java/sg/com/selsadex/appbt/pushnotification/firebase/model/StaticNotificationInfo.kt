/*
 * Holds one notification channel's settings as JSON-readable data: a channel ID and name, an
 * optional importance, and a small-icon drawable resource that defaults to the app's notification
 * icon.
 */
package sg.com.selsadex.appbt.pushnotification.firebase.model

import com.squareup.moshi.JsonClass
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelID
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelName

@JsonClass(generateAdapter = true)
data class StaticNotificationInfo(
    val notificationChannelID: NotificationChannelID,
    val notificationChannelName: NotificationChannelName,
    val importance: Int? = null,
    var smallIcon: Int = R.drawable.ic_notification_icon
)
