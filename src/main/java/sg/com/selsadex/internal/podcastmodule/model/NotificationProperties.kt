package sg.com.selsadex.internal.podcastmodule.model

import sg.com.selsadex.podcastmodule.notification.NotificationListener

/**
 * Groups the foreground notification id with the listener for its callback events.
 */
data class NotificationProperties(
    /**
     * NotificationId for foreground Service notification.
     */
    var serviceNotificationId: Int,
    /**
     * Notification listener for receiving callback events for the notification.
     */
    var notificationListener: NotificationListener,
)
