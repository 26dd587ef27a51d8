package sg.com.selsadex.app.pushnotification.firebase.enum_

/**
 * The push payload's `action` values that pick a use case.
 */
enum class NotificationActions(val KEY: String) {
    // The pushes of the auto-download topic (SubscriptionTopics.AUTO_DOWNLOAD) carry its name.
    AUTO_DOWNLOAD("autodownload")
}
