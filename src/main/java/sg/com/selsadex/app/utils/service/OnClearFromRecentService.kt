/*
 * Runs a foreground service that shows a silent media-style notification while text-to-speech
 * plays, with one cancel action routed through a media session. onCreate posts a default
 * notification and starts watching the speech status. A bind carrying the start action replaces
 * that notification with one built from the title, subtitle and image extras, and a Glide load
 * later re-posts it with the cover bitmap. An error, done or stop status removes the notification
 * and stops the service, and removing the app from recent tasks stops speech and the service. The
 * notification field and the pending cover target are shared by all these paths.
 */
package sg.com.selsadex.app.utils.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Observer
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.koin.android.ext.android.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.analytic.SphAnalyticTracker
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelID
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelName
import sg.com.selsadex.app.utils.AndroidUtils
import sg.com.selsadex.app.views.bnavigation.MainActivity
import sg.com.selsadex.texttospeech.TextToSpeech
import sg.com.selsadex.texttospeech.external.TTSStatus

class OnClearFromRecentService : Service() {

    private val textToSpeech: TextToSpeech by inject()
    private val analyticTracker: SphAnalyticTracker by inject()
    /**
     * The same id is used by every startForeground and notify call, so each update replaces the
     * one notification instead of adding another.
     */
    private val notificationId = 111
    /**
     * Last built notification; onStartCommand reuses it to stay in the foreground, and the cover
     * callback swaps in the version with the large icon.
     */
    private var notification: Notification? = null
    /**
     * Pending cover load, kept so a newer item or a teardown can cancel it.
     */
    private var coverImageTarget: CustomTarget<Bitmap>? = null

    /**
     * Clearing the target cancels the Glide request, so a late bitmap from an earlier item is
     * never posted over the current one or after the notification was removed.
     */
    private fun clearCoverImageLoad() {
        coverImageTarget?.let { Glide.with(this).clear(it) }
        coverImageTarget = null
    }

    /**
     * Carries no methods; binding serves only to create the service and deliver the start intent
     * to onBind.
     */
    inner class LocalBinder : Binder()

    private val binder = LocalBinder()

    /**
     * Created on first use by the notification built in onCreate and released in onDestroy.
     */
    private val mediaSession: MediaSessionCompat by lazy {
        MediaSessionCompat(this, TAG_TEXT_TO_SPEECH_SERVICE).apply {
            isActive = true
            @Suppress("DEPRECATION")
            setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                    MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            )

            // Receives ACTION_STOP from the notification's cancel button once onStartCommand hands
            // the media button intent to MediaButtonReceiver.handleIntent.
            setCallback(MediaSessionStopCallback(this@OnClearFromRecentService))
        }
    }

    /**
     * Channels exist only on API 26 and up; creating a channel with an existing id does not add a
     * second one, so this runs before every notification build.
     */
    private fun ensureNotificationChannel() {
        if (AndroidUtils.versionSDKInt >= Build.VERSION_CODES.O) {
            NotificationChannelName.TEXT_TO_SPEECH.run {
                val channel = NotificationChannel(
                    NotificationChannelID.TEXT_TO_SPEECH.KEY,
                    NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    description = DESCRIPTION
                    // No channel sound, together with setSilent, so re-posting for the cover image
                    // does not alert again.
                    setSound(null, null)
                }

                (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                    ?.createNotificationChannel(channel)
            }
        }
    }

    private fun createCancelAction(): NotificationCompat.Action {
        val icon = IconCompat.createWithResource(this, R.drawable.ic_video_pause_circle)
        // The pending intent sends a stop media button event that ends in
        // MediaSessionStopCallback.onStop.
        val intentAction = MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP)

        return NotificationCompat.Action.Builder(icon, getString(R.string.cancel), intentAction).build()
    }

    private fun showNotification(intent: Intent) {
        ensureNotificationChannel()

        // Missing extras fall back: the title to a string resource, subtitle and image URL to
        // empty, and an empty or blank URL skips the cover load.
        val title = intent.getStringExtra(KEY_TITLE) ?: getString(R.string.tts_notification_title)
        val subtitle = intent.getStringExtra(KEY_SUBTITLE) ?: ""
        val imageUrl = intent.getStringExtra(KEY_IMAGE_URL) ?: ""

        val builder = NotificationCompat.Builder(this, NotificationChannelID.TEXT_TO_SPEECH.KEY)
            .setContentTitle(title)
            .setContentText(subtitle)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .addAction(createCancelAction())
            .setStyle(
                MediaStyle()
                    .setShowActionsInCompactView(0)
                    .setMediaSession(mediaSession.sessionToken)
            )
            .setSilent(true)

        val builtNotification = builder.build()
        notification = builtNotification
        // Calling startForeground with the same id replaces the default notification posted in
        // onCreate.
        startForeground(notificationId, builtNotification)

        if (imageUrl.isNotBlank()) {
            // Drops the previous item's load before starting this one.
            clearCoverImageLoad()
            coverImageTarget = Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        notification?.run {
                            // The builder captured by this call still holds this item's title and
                            // subtitle, so only the large icon changes when it is rebuilt and
                            // re-posted under the same id.
                            builder.setLargeIcon(bitmap)
                            notification = builder.build()
                            notification?.run {
                                (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                                    ?.notify(notificationId, this)
                            }
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    override fun onBind(intent: Intent): IBinder {
        // Only an intent with the start action shows item details; a plain bind, such as
        // ServiceBindManager's default intent, just attaches.
        if (intent.action == ACTION_START_TTS_SERVICE) {
            showNotification(intent)
        }
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        ensureNotificationChannel()

        // A default notification goes up at once, so the service is in the foreground before any
        // item details arrive.
        val builtNotification = NotificationCompat.Builder(this, NotificationChannelID.TEXT_TO_SPEECH.KEY)
            .setContentTitle(getString(R.string.tts_default_notification_title))
            .setContentText(getString(R.string.tts_default_notification_content))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .addAction(createCancelAction())
            .setStyle(
                MediaStyle()
                    .setShowActionsInCompactView(0)
                    .setMediaSession(mediaSession.sessionToken)
            )
            .setSilent(true)
            .build()
        notification = builtNotification

        startForeground(notificationId, builtNotification)

        // observeForever is used because a service is not a lifecycle owner; the matching
        // removeObserver is in onDestroy.
        textToSpeech.statusLiveData.observeForever(statusObserver)
    }

    override fun onDestroy() {
        super.onDestroy()

        textToSpeech.statusLiveData.removeObserver(statusObserver)
        clearCoverImageLoad()
        mediaSession.release()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Media button intents, such as the cancel action, are forwarded to the session callback;
        // other intents pass through unhandled.
        MediaButtonReceiver.handleIntent(mediaSession, intent)

        val currentNotification = notification
        if (currentNotification == null) {
            showNotification(intent)

            // We might have been started remotely, so bring the app to the front
            startActivity(
                Intent(this, MainActivity::class.java)
                    .apply { setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        } else {
            // Re-asserts the foreground state with the notification already shown.
            startForeground(notificationId, currentNotification)
        }

        // After the process is killed the system does not recreate the service.
        val dontRestart = START_NOT_STICKY
        return dontRestart
    }

    // Called when the app is removed from the recent tasks.
    override fun onTaskRemoved(rootIntent: Intent) {
        textToSpeech.stop()
        stopSelf()
    }

    private val statusObserver = Observer<TTSStatus> {
        when (it) {
            is TTSStatus.Error, TTSStatus.Done, is TTSStatus.Stop -> {
                clearCoverImageLoad()
                // Passing true removes the notification as well as leaving the foreground state.
                stopForeground(true)
                stopSelf()
            }
            else -> {}
        }
    }

    private inner class MediaSessionStopCallback(private val service: OnClearFromRecentService) :
        MediaSessionCompat.Callback() {

        /**
         * Stops speech and removes the notification but does not call stopSelf; the service ends
         * through statusObserver if the status then becomes Stop.
         */
        override fun onStop() {
            analyticTracker.stopAudioPlayback()
            textToSpeech.stop()
            service.clearCoverImageLoad()
            service.stopForeground(true)
        }
    }

    companion object {
        const val TAG_TEXT_TO_SPEECH_SERVICE = "tag_text_to_speech_service"
        const val KEY_TITLE = "key_title"
        const val KEY_SUBTITLE = "key_subtitle"
        const val KEY_IMAGE_URL = "key_image_url"
        const val ACTION_START_TTS_SERVICE = "action_start_tts_service"

        /**
         * Binds rather than starts the service; onBind reads the action and extras to show the
         * notification.
         */
        @SuppressLint("NewApi")
        fun startService(
            context: Context,
            title: String,
            subtitle: String,
            imageUrl: String,
            serviceBindManager: ServiceBindManager<OnClearFromRecentService>
        ) {
            val intent = Intent(context, OnClearFromRecentService::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_SUBTITLE, subtitle)
                putExtra(KEY_IMAGE_URL, imageUrl)

                action = ACTION_START_TTS_SERVICE
                // Extras do not count for Intent.filterEquals, but data does: each item's title
                // makes its intent differ, so a bind for another item reaches onBind again.
                data = Uri.fromParts("tts", title, null)
            }

            // BIND_AUTO_CREATE creates the service if it is not running, which runs onCreate
            // before onBind.
            serviceBindManager.bindService(intent)
        }
    }
}
