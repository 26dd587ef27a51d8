/*
 * Decides whether a OneSignal notification arriving while the app is in the foreground is
 * displayed. It reads two flags from PushUseCase, which Koin resolves lazily on first use.
 */
package sg.com.selsadex.appbt.pushnotification.onesignal

import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.pushnotification.usercase.PushUseCase

class PushNotificationForegroundHandler : OneSignal.OSNotificationWillShowInForegroundHandler, KoinComponent {

    private val pushUseCase: Lazy<PushUseCase> = inject()

    override fun notificationWillShowInForeground(event: OSNotificationReceivedEvent?) {
        event?.apply {
            val tncStatus = pushUseCase.value.getTncStatus()
            val notificationEnabled = pushUseCase.value.isNotificationEnabled()

            // Completing with null suppresses display, so the notification shows only when
            // getTncStatus and isNotificationEnabled are both true.
            if (tncStatus && notificationEnabled) {
                complete(event.notification)
            } else {
                complete(null)
            }
        }
    }
}
