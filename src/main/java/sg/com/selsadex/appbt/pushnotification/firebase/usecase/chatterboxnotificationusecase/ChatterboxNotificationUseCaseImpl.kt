/*
 * Turns a push payload into a DynamicNotificationInfo and passes it to the NotificationsManager
 * registered under the chatterboxNotifications qualifier. Fields are copied as they are, except
 * that a missing message leaves the description at its initial value and a missing time falls back
 * to the current clock.
 */
package sg.com.selsadex.appbt.pushnotification.firebase.usecase.chatterboxnotificationusecase

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.app.pushnotification.firebase.model.DynamicNotificationInfo
import sg.com.selsadex.app.pushnotification.firebase.model.NotificationPayload
import sg.com.selsadex.app.pushnotification.firebase.usecase.NotificationActionUseCase
import sg.com.selsadex.appbt.pushnotification.firebase.util.NotificationsManager
import sg.com.selsadex.appbt.utils.DateUtils
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock

class ChatterboxNotificationUseCaseImpl(private val clock: Clock) : NotificationActionUseCase, KoinComponent {
    /**
     * Koin resolves this only on the first read of value, so the manager is looked up when the
     * first notification arrives.
     */
    private val notificationsManager: Lazy<NotificationsManager> =
        inject(named("chatterboxNotifications"))

    override fun doWork(notificationPayload: NotificationPayload) {
        with(DynamicNotificationInfo()){
            title = notificationPayload.title
            notificationPayload.message?.let {
                description = it
            }
            largeIconUrl = notificationPayload.licon
            bigPictureUrl = notificationPayload.bicon
            urlToLaunch = notificationPayload.url
            // The result later becomes the notification ID. toInt keeps only the low 32 bits of
            // the millisecond clock.
            time = notificationPayload.time?.let {DateUtils.parseNotificationDateToInt(it) } ?: clock.currentTime().inWholeMilliseconds.toInt()
            launchinbrowser=notificationPayload.launchinbrowser
            notificationsManager.value.showNotification(this)
        }
    }
}
