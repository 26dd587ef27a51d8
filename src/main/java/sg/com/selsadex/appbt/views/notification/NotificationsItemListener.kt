/*
 * Callbacks raised when a topic toggle or the pause toggle changes.
 */
package sg.com.selsadex.appbt.views.notification

interface NotificationsItemListener {
    fun onNotificationCheckChanged(topic: String, subscribe: Boolean)
    fun onPaused(state: Boolean)
}
