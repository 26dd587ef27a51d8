/*
 * Gates pushes that arrive while the app is in the foreground, completing the OneSignal event with
 * its notification only when PushUseCase reports both the TNC status and the notification setting
 * as true.
 */
package sg.com.selsadex.app.pushnotification.onesignal

import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.pushnotification.usercase.PushUseCase

class PushNotificationForegroundHandler :
    OneSignal.OSNotificationWillShowInForegroundHandler,
    KoinComponent {
    private val pushUseCase by inject<PushUseCase>()

    override fun notificationWillShowInForeground(notificationReceivedEvent: OSNotificationReceivedEvent?) {
        notificationReceivedEvent?.let {
            val tncStatus = pushUseCase.getTncStatus()
            val notificationEnabled = pushUseCase.isNotificationEnabled()
            if (tncStatus &&
                notificationEnabled
            ) {
                it.complete(it.notification)
            } else {
                // Completing with null withholds display; a null event is left untouched, and
                // neither check is made.
                it.complete(null)
            }
        }
    }
}
