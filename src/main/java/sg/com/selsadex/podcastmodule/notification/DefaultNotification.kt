/*
 * Builds the media-style playback notification from an IxvoNoInfo, reusing the builder it is given
 * across calls. buildNotification resets the action row to rewind, play or pause, and forward
 * according to the player state. It takes the title and text from the podcast only while the
 * network is connecting or connected, and sets the large icon. When the title changes it shows a
 * placeholder icon and starts a Glide artwork load. That load's result is applied on the main
 * thread only if the title is still current, then reposted under the same notification id.
 * largeIcon and lastTitle are the state shared between calls and that callback.
 */
package sg.com.selsadex.podcastmodule.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import sg.com.selsadex.internal.podcastmodule.model.IxvoNoInfo
import sg.com.selsadex.podcastmodule.R
import sg.com.selsadex.podcastmodule.connectivity.NetworkState
import sg.com.selsadex.podcastmodule.player.PlayerState
import sg.com.selsadex.podcastmodule.utils.NotificationUtils
import timber.log.Timber

/**
 * By default, we use this class to provide a default implementation of the Media notification
 */
class DefaultNotification(
    private val mediaSession: MediaSessionCompat?,
    private val notificationChannelID: String,
    private val channelName: String,
    private val notificationPendingIntent: PendingIntent,
    @DrawableRes private val icon: Int
) : NotificationListener {

    /**
     * Large icon in use: the placeholder right after a title change, then the loaded bitmap, which
     * later builds with the same title reuse.
     */
    private var largeIcon: Bitmap? = null
    /**
     * Title of the last build; a change starts a new artwork load, and the load callback compares
     * against it to drop stale bitmaps.
     */
    private var lastTitle: String? = null

    /**
     * Registers the channel first, then returns a builder on that same channel id carrying the
     * content PendingIntent.
     */
    override fun createBuilder(context: Context): NotificationCompat.Builder {
        NotificationUtils.createChannel(context, notificationChannelID, channelName)
        return NotificationUtils.createNotificationBuilder(context, notificationChannelID, notificationPendingIntent)
    }

    override fun buildNotification(
        context: Context,
        notificationId: Int,
        notificationBuilder: NotificationCompat.Builder,
        ixvoNoInfo: IxvoNoInfo,
    ): Notification {

        val playerState = ixvoNoInfo.playerState

        val pausePendingIntent = NotificationActionIntents.getPausePendingIntent(context)
        val playPendingIntent = NotificationActionIntents.getPlayPendingIntent(context)
        // Rewind and forward each step by 10000 ms, that is 10 seconds.
        val rewindPendingIntent =
            NotificationActionIntents.getRewindPendingIntent(context, 10000)
        val forwardPendingIntent =
            NotificationActionIntents.getForwardPendingIntent(context, 10000)

        val pauseAction =
            NotificationCompat.Action.Builder(R.drawable.ic_podcast_pause, "Pause", pausePendingIntent)
                .build()
        val playAction =
            NotificationCompat.Action.Builder(R.drawable.ic_podcast_play, "Play", playPendingIntent)
                .build()
        val rewindAction =
            NotificationCompat.Action.Builder(R.drawable.ic_podcast_rewind, "Rewind", rewindPendingIntent)
                .build()
        val forwardAction =
            NotificationCompat.Action.Builder(R.drawable.ic_podcast_forward, "Forward", forwardPendingIntent)
                .build()

        // The builder is reused across calls, so old actions are removed first; without this each
        // rebuild would append three more buttons.
        notificationBuilder.clearActions()

        // The middle slot, index 1, is pause while playing or buffering and play otherwise; the
        // compact view below shows exactly that index.
        when (playerState) {
            is PlayerState.BUFFERING,
            is PlayerState.PLAYING
            -> {
                notificationBuilder.addAction(rewindAction)
                notificationBuilder.addAction(pauseAction)
                notificationBuilder.addAction(forwardAction)

                // Ongoing keeps the notification from being swiped away while audio plays or
                // buffers; the other states allow dismissal.
                notificationBuilder.setOngoing(true)
            }
            is PlayerState.IDLE,
            is PlayerState.ENDED,
            is PlayerState.READY
            -> {
                notificationBuilder.addAction(rewindAction)
                notificationBuilder.addAction(playAction)
                notificationBuilder.addAction(forwardAction)

                notificationBuilder.setOngoing(false)
            }
        }

        val title: String
        val description: String

        // Any network state other than CONNECTING or CONNECTED blanks both title and text.
        when (ixvoNoInfo.networkState) {
            NetworkState.CONNECTING,
            NetworkState.CONNECTED -> {
                val podcastInfo = ixvoNoInfo.podcastInfo

                title = podcastInfo.title
                description = podcastInfo.subtitle

            }
            else -> {
                title = ""
                description = ""
            }
        }

        // A blank title counts as a change too. Example: builds titled A, A, B start loads only on
        // the first A and on B, while the second A keeps the bitmap already held.
        if (lastTitle != title) {
            this.lastTitle = title
            this.largeIcon = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.img_player_placeholder
            )

            // Show the placeholder first, then repost the notification once the artwork has loaded
            Glide.with(context).asBitmap()
                .load(ixvoNoInfo.podcastInfo.imgUrl)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true consumes the failure, so the placeholder stays as the
                        // large icon.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The bitmap is applied on the main thread rather than on the thread Glide
                        // delivers it on.
                        Handler(Looper.getMainLooper()).post {
                            // If B was built while A's artwork was loading, lastTitle is B, so A's
                            // bitmap is discarded here.
                            if (lastTitle != title) return@post
                            largeIcon = resource
                            notificationBuilder.setLargeIcon(resource)

                            val notificationManager = NotificationManagerCompat.from(context)
                            if (notificationManager.areNotificationsEnabled()) {
                                try {
                                    // Posting under the same id replaces the shown notification
                                    // with the updated builder; a SecurityException, such as one
                                    // from a missing notification permission, is logged instead of
                                    // thrown.
                                    notificationManager.notify(notificationId, notificationBuilder.build())
                                } catch (e: SecurityException) {
                                    Timber.e("SecurityException when posting notification: ${e.message}")
                                }
                            } else {
                                Timber.e("Notifications are disabled")
                            }
                        }

                        // Returning true keeps Glide from also handing the bitmap to the submit
                        // target.
                        return true
                    }
                })
                .submit()
        }

        val mediaStyle: androidx.media.app.NotificationCompat.MediaStyle =
            androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(this.mediaSession?.sessionToken)
                .setShowActionsInCompactView(1)

        notificationBuilder
            .setSmallIcon(this.icon)
            .setContentTitle(title)
            .setContentText(description)
            .setShowWhen(false)
            .setStyle(mediaStyle)
            .setLargeIcon(this.largeIcon)

        return notificationBuilder.build()
    }
}
