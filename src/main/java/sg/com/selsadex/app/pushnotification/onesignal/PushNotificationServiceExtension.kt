/*
 * Filters pushes received through OneSignal's remote-notification handler, letting a notification
 * through only while PushUseCase says notifications are enabled.
 */
package sg.com.selsadex.app.pushnotification.onesignal

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.pushnotification.usercase.PushUseCase

class PushNotificationServiceExtension :
    OneSignal.OSRemoteNotificationReceivedHandler,
    KoinComponent {
    private val pushUseCase by inject<PushUseCase>()

    override fun remoteNotificationReceived(context: Context?, notificationReceivedEvent: OSNotificationReceivedEvent?) {
        notificationReceivedEvent?.let {
            // Unlike the foreground handler, the TNC status is not checked here; completing with
            // null drops the notification.
            if (pushUseCase.isNotificationEnabled()) {
                it.complete(it.notification)
            } else {
                it.complete(null)
            }
        }
    }
}
