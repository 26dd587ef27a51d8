/*
 * Contract for supplying the media notification: createBuilder returns a builder, which
 * buildNotification then fills from an IxvoNoInfo under the given id.
 */
package sg.com.selsadex.podcastmodule.notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import sg.com.selsadex.internal.podcastmodule.model.IxvoNoInfo

interface NotificationListener {
    fun createBuilder(context: Context): NotificationCompat.Builder
    fun buildNotification(
        context: Context,
        notificationId: Int,
        notificationBuilder: NotificationCompat.Builder,
        ixvoNoInfo: IxvoNoInfo,
    ): Notification
}
