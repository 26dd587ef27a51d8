/*
 * Describes a notification channel's fixed settings: its ID and name, an optional importance, and
 * a small icon resource that defaults to ic_notification_icon and, being a var, can be reassigned
 * after creation.
 */
package sg.com.selsadex.app.pushnotification.firebase.model

import com.squareup.moshi.JsonClass
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelID
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelName

@JsonClass(generateAdapter = true)
data class StaticNotificationInfo(
    val notificationChannelID: NotificationChannelID,
    val notificationChannelName: NotificationChannelName,
    val importance: Int? = null,
    var smallIcon : Int = AppResources.drawable.ic_notification_icon
)
