/*
 * Opens the app's notification settings and reports whether notifications are enabled.
 */
package sg.com.selsadex.appbt.pushnotification.firebase.util

interface SystemNotificationManager {
    fun openAppNotificationSettings()
    fun isSystemNotificationEnabled():Boolean
}
