package sg.com.selsadex.podcast

import android.app.PendingIntent

/**
 * The [notificationId] is the ID of the notification being shown,
 * [channelId] and [channelName] are those of its Notification channel
 * while the [pendingIntent] is the intent of the notification
 */
data class NotificationData(val notificationId : Int,
                             val channelId : String,
                             val channelName : String,
                             val pendingIntent: PendingIntent,
                             val notificationIconRes : Int
)
