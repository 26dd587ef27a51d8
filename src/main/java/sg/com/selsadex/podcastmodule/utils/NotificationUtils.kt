/*
 * Helpers for posting notifications. createChannel registers a low-importance channel with the
 * system notification manager, and createNotificationBuilder returns a builder bound to a channel
 * ID, so that channel should exist before its notifications are posted. getBitmapFromUrl fetches
 * an image through Glide for use in a notification.
 */
package sg.com.selsadex.podcastmodule.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide

object NotificationUtils {

    fun createChannel(context: Context, notificationChannelID: String, channelName : String) {
        val notificationChannel = NotificationChannel(
            notificationChannelID,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        )
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    fun createNotificationBuilder(
        context: Context,
        notificationChannelID: String,
        pendingIntent: PendingIntent? = null,
        notificationVisibility: Int = NotificationCompat.VISIBILITY_PUBLIC,
    ): NotificationCompat.Builder {

        val builder = NotificationCompat.Builder(context, notificationChannelID)
            .setVisibility(notificationVisibility)

        // The tap action is set only when an intent is given; otherwise tapping the notification
        // opens nothing.
        pendingIntent?.let {
            builder.setContentIntent(it)
        }

        return builder
    }

    fun getBitmapFromUrl(context: Context, urlString: String): Bitmap? {
        return try {
            val futureTarget =
                Glide.with(context).asBitmap().load(urlString).submit()
            // get() blocks until Glide finishes loading, so call this off the main thread; any
            // failure, such as a bad URL or a network error, returns null.
            futureTarget.get()
        } catch (e: Exception) {
            null
        }
    }
}
