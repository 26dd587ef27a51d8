/*
 * Filters notifications received through the remote-notification handler. Unlike the foreground
 * handler, it checks only isNotificationEnabled and not getTncStatus.
 */
package sg.com.selsadex.appbt.pushnotification.onesignal

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.pushnotification.usercase.PushUseCase

class PushNotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler, KoinComponent {

    private val pushUseCase: Lazy<PushUseCase> = inject()

    override fun remoteNotificationReceived(
        context: Context?,
        event: OSNotificationReceivedEvent?
    ) {
        event?.let {
            // complete(null) drops the notification, and a null event is ignored.
            if (pushUseCase.value.isNotificationEnabled()) {
                it.complete(it.notification)
            } else {
                it.complete(null)
            }
        }
    }
}
