/*
 * Picks the use case for a parsed push payload, and parses raw message data by delegating to
 * Utils. The context and clock given here are passed only to the use cases it builds.
 */
package sg.com.selsadex.app.pushnotification.firebase.impl

import android.content.Context
import sg.com.selsadex.app.pushnotification.firebase.FirebaseNotificationActions
import sg.com.selsadex.app.pushnotification.firebase.enum_.NotificationActions
import sg.com.selsadex.app.pushnotification.firebase.model.NotificationPayload
import sg.com.selsadex.app.pushnotification.firebase.usecase.NotificationActionUseCase
import sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper.impl.AutoDownloadEpaperAction
import sg.com.selsadex.appbt.pushnotification.firebase.usecase.chatterboxnotificationusecase.ChatterboxNotificationUseCaseImpl
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock

class FirebaseNotificationActionsImpl(
    private val context: Context,
    private val clock: Clock
) : FirebaseNotificationActions {

    override fun buildUseCase(notificationPayload: NotificationPayload): NotificationActionUseCase? {
        // The auto-download action is tested first, so a payload with that action and a true
        // firebase flag still gets the download use case.
        when {
            notificationPayload.action == NotificationActions.AUTO_DOWNLOAD.KEY
            -> return AutoDownloadEpaperAction(context)

            notificationPayload.firebase == true -> return ChatterboxNotificationUseCaseImpl(clock)
        }

        // A payload that matches neither case, including one whose firebase flag is not true, gets
        // no use case.
        return null
    }

    override fun parsePayload(mapData: Map<String, String>): NotificationPayload {
        return Utils.parseNotificationPayload(mapData)
    }
}
