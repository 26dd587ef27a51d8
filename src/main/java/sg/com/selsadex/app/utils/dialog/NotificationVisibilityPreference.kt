/*
 * Holds one flag: whether the notification dialog should be shown.
 */
package sg.com.selsadex.app.utils.dialog

data class NotificationVisibilityPreference(
    val show: Boolean
)
