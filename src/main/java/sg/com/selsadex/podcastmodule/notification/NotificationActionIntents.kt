/*
 * Builds the service PendingIntents behind the notification's play, pause, rewind and forward
 * buttons. Each one wraps an explicit Intent to IxvoNoService, lets ServiceControlsUtil pack the
 * command and any time offset into it, then wraps it with request code 0.
 */
package sg.com.selsadex.podcastmodule.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import sg.com.selsadex.internal.podcastmodule.player.IxvoNoService
import sg.com.selsadex.internal.podcastmodule.player.utils.ServiceControlsUtil

object NotificationActionIntents {

    /**
     * Android matches PendingIntents by request code and Intent.filterEquals, not extras; with
     * FLAG_UPDATE_CURRENT a match keeps one PendingIntent and overwrites its extras, while
     * FLAG_IMMUTABLE stops senders from changing it.
     */
    internal fun createPendingIntent(context: Context, packedIntent: Intent): PendingIntent {
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        return PendingIntent.getService(
            context,
            0,
            packedIntent,
            flags
        )
    }

    /**
     * Explicit intent naming the service class, bounded to IxvoNoService subtypes.
     */
    internal fun <T : IxvoNoService> getServiceIntent(
        context: Context,
        clazz: Class<T>
    ): Intent {
        return Intent(context, clazz)
    }

    fun getPlayPendingIntent(context: Context) =
        createPendingIntent(
            context,
            ServiceControlsUtil.packPlayPodcast(getServiceIntent(context, IxvoNoService::class.java))
        )


    fun getPausePendingIntent(context: Context) =
        createPendingIntent(
            context,
            ServiceControlsUtil.packPausePodcast(getServiceIntent(context, IxvoNoService::class.java))
        )

    /**
     * timeMillis is packed into the intent; DefaultNotification passes 10000.
     */
    fun getRewindPendingIntent(context: Context, timeMillis: Long) =
        createPendingIntent(
            context,
            ServiceControlsUtil.packRewindPodcast(
                getServiceIntent(context, IxvoNoService::class.java),
                timeMillis
            )
        )

    fun getForwardPendingIntent(context: Context, timeMillis: Long) =
        createPendingIntent(
            context,
            ServiceControlsUtil.packForwardPodcast(
                getServiceIntent(context, IxvoNoService::class.java),
                timeMillis
            )
        )

}
