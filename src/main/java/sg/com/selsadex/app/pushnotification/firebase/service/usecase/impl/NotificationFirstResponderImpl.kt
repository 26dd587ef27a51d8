/*
 * Handles an incoming notification's data by passing it to a FirebaseNotificationActionsImpl built
 * from the context and clock. That object parses the map into a payload and picks a use case,
 * which then runs on the same payload.
 */
package sg.com.selsadex.app.pushnotification.firebase.service.usecase.impl

import android.content.Context
import sg.com.selsadex.app.pushnotification.firebase.impl.FirebaseNotificationActionsImpl
import sg.com.selsadex.app.pushnotification.firebase.service.usecase.NotificationFirstResponder
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import timber.log.Timber

class NotificationFirstResponderImpl(
    context: Context,
    clock: Clock,
): NotificationFirstResponder {
    private val actions = FirebaseNotificationActionsImpl(context, clock)

    override fun handleNotification(mapData: Map<String, String?>) {
        Timber.d(">>> NotificationFirstResponderImpl.handleNotification")

        // The cast is unchecked, so the entries reach parsePayload unchanged, including any null
        // values.
        val notificationPayload = actions.parsePayload(@Suppress("UNCHECKED_CAST") (mapData as Map<String, String>))
        Timber.d(">>> notificationPayload = $notificationPayload")
        // When buildUseCase returns null, no work runs for this payload.
        actions.buildUseCase(notificationPayload)?.doWork(notificationPayload)
    }
}
