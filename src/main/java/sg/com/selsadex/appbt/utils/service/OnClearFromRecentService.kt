/*
 * Keeps text-to-speech playback running as a foreground service with a media-style notification
 * whose only action is stop. onCreate posts a default notification, goes foreground and starts
 * mirroring the speech engine's status. A bind carrying the start action, or a start with no
 * stored notification, rebuilds the notification from the title, subtitle and image extras, then
 * loads the cover image with Glide and re-posts the notification with it. The stop action travels
 * as a media-button intent to onStartCommand, which hands it to the media session whose onStop
 * ends speech and leaves foreground. currentNotification, coverImageTarget and the lazily built
 * session are shared by these paths.
 */
package sg.com.selsadex.appbt.utils.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadata
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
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
import org.koin.android.ext.android.getKoinScope
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.analytic.SphAnalyticTracker
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelID
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelName
import sg.com.selsadex.appbt.utils.AndroidUtils
import sg.com.selsadex.app.views.bnavigation.MainActivity
import sg.com.selsadex.texttospeech.TextToSpeech

class OnClearFromRecentService : Service() {
    /**
     * Shared by startForeground and the image-update notify call, so the version with the cover
     * replaces the visible notification instead of adding a second one.
     */
    private val notificationId: Int = 111
    private val binder = LocalBinder()

    /**
     * Resolved from the Koin scope on first use; onCreate touches it when registering the status
     * observer, so it is resolved as soon as the service exists.
     */
    private val textToSpeechLazy: Lazy<TextToSpeech> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    private val mainHandlerLazy: Lazy<Handler> = lazy {
        Handler(mainLooper)
    }

    private val serviceCallback = { response: Response<TTSCallback.Mode> ->
        response.onSuccess {
            mainHandlerLazy.value.post {
                when (it) {
                    TTSCallback.Mode.PLAYING -> {
                        textToSpeechLazy.value.resume()
                    }

                    TTSCallback.Mode.PAUSED -> {
                        textToSpeechLazy.value.pause()
                    }

                    TTSCallback.Mode.COMPLETED -> {
                        analyticTrackerLazy.value.stopAudioPlayback()
                        textToSpeechLazy.value.stop()
                        clearCoverImageLoad()
                        stopForeground(true)
                    }
                }
            }
        }
    }

    /**
     * Copies every status the TextToSpeech LiveData emits into its ttsCallback; added with
     * observeForever in onCreate and removed in onDestroy, because a forever observer has no
     * lifecycle to detach it.
     */
    private val statusObserver: Observer<TextToSpeech.TextToSpeechState> = Observer {
        textToSpeechLazy.value.ttsCallback.status = it
    }

    /**
     * Built on first access, which happens while onCreate builds its notification, since
     * MediaStyle needs the session token; only ACTION_STOP is advertised as a supported action.
     */
    private val mediaSessionLazy: Lazy<MediaSessionCompat> = lazy {
        MediaSessionCompat(this, TAG_TEXT_TO_SPEECH_SERVICE).apply {
            isActive = true
            setMetadata(
                MediaMetadataCompat.fromMediaMetadata(
                    MediaMetadata.Builder().putLong(
                        MediaMetadata.METADATA_KEY_DURATION,
                        -1L
                    ).build()
                )
            )
            setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                    MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            )
            setPlaybackState(
                PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_STOP)
                    .build()
            )
            // Stop requests from the notification end here: speech and the analytics playback
            // stop, any pending cover load is cancelled, and the foreground notification is
            // removed while the service itself keeps running.
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onStop() {
                    analyticTrackerLazy.value.stopAudioPlayback()
                    textToSpeechLazy.value.stop()
                    clearCoverImageLoad()
                    stopForeground(true)
                }
            })
        }
    }

    /**
     * Latest notification given to startForeground; onStartCommand re-posts it.
     */
    private var currentNotification: Notification? = null
    /**
     * Glide target of the cover load in flight, or null when none is pending.
     */
    private var coverImageTarget: CustomTarget<Bitmap>? = null

    /**
     * Cancelling matters because the target's callback re-posts the notification with its own
     * builder, so a late bitmap after a stop or an item change would otherwise bring back an
     * outdated notification.
     */
    private fun clearCoverImageLoad() {
        coverImageTarget?.let { Glide.with(this).clear(it) }
        coverImageTarget = null
    }

    @SuppressLint("NewApi")
    private fun createNotificationChannel() {
        // Channels exist only from API 26; below that the builder's channel ID is ignored. The
        // sound is cleared so updates stay quiet, and calling this again with the same ID reuses
        // the existing channel.
        if (AndroidUtils.getVersionSDKInt() >= Build.VERSION_CODES.O) {
            val notificationChannelName = NotificationChannelName.TEXT_TO_SPEECH
            val channel = NotificationChannel(
                NotificationChannelID.TEXT_TO_SPEECH.KEY,
                notificationChannelName.NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = notificationChannelName.DESCRIPTION
            channel.setSound(null, null)
            (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.createNotificationChannel(
                channel
            )
        }
    }

    private val analyticTrackerLazy: Lazy<SphAnalyticTracker> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    /**
     * The action sends a media-button ACTION_STOP through MediaButtonReceiver back to this
     * service, where onStartCommand passes it to the session and its onStop callback runs.
     */
    private fun createStopAction(): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(
            IconCompat.createWithResource(this, R.drawable.ic_pause_24dp),
            getString(R.string.cancel),
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                this,
                PlaybackStateCompat.ACTION_STOP
            )
        ).build()
    }

    /**
     * Promotes the service with the text-only notification at once, so foreground is set before
     * the cover arrives. Example: with no title extra the resource string is used, and a missing
     * subtitle becomes an empty string.
     */
    private fun showForegroundNotification(intent: Intent) {
        createNotificationChannel()
        val title =
            intent.getStringExtra(KEY_TITLE) ?: getString(R.string.tts_notification_title)
        val subtitle = intent.getStringExtra(KEY_SUBTITLE).orEmpty()
        val imageUrl = intent.getStringExtra(KEY_IMAGE_URL).orEmpty()
        val builder = NotificationCompat.Builder(this, NotificationChannelID.TEXT_TO_SPEECH.KEY)
            .setContentTitle(title).setContentText(subtitle)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .addAction(createStopAction())
            .setStyle(
                MediaStyle().setShowActionsInCompactView(0)
                    .setMediaSession(mediaSessionLazy.value.sessionToken)
            ).setSilent(true)
        val notification = builder.build()
        currentNotification = notification
        startForeground(notificationId, notification)
        // A blank URL, empty or whitespace only, leaves the text-only notification in place and
        // starts no load.
        if (imageUrl.isBlank()) return

        // Drops the previous item's load first, so only the newest image can update the
        // notification.
        clearCoverImageLoad()
        coverImageTarget = Glide.with(this).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                if (currentNotification != null) {
                    // The captured builder keeps this call's title, text and action, so only the
                    // large icon changes in the re-posted notification.
                    builder.setLargeIcon(resource)
                    val updatedNotification = builder.build()
                    currentNotification = updatedNotification
                    (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.notify(
                        notificationId, updatedNotification
                    )
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                /* no-op */
            }
        })
    }

    /**
     * Only a bind carrying ACTION_START_TTS_SERVICE refreshes the notification; any other bind
     * just returns the binder.
     */
    override fun onBind(intent: Intent): IBinder {
        if (intent.action == ACTION_START_TTS_SERVICE) {
            showForegroundNotification(intent)
        }
        return binder
    }

    /**
     * Goes foreground with the default texts right away, so the service is foreground from
     * creation, before any item's details arrive through onBind or onStartCommand.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()

        val notification =
            NotificationCompat.Builder(this, NotificationChannelID.TEXT_TO_SPEECH.KEY)
                .setContentTitle(getString(R.string.tts_default_notification_title))
                .setContentText(getString(R.string.tts_default_notification_content))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .addAction(createStopAction())
                .setStyle(
                    MediaStyle().setShowActionsInCompactView(0)
                        .setMediaSession(mediaSessionLazy.value.sessionToken)
                ).setSilent(true)
                .build()
        currentNotification = notification
        startForeground(notificationId, notification)

        textToSpeechLazy.value.statusLiveData.observeForever(statusObserver)
    }

    /**
     * Unregisters the forever observer and cancels any cover load, so neither outlives the
     * service.
     */
    override fun onDestroy() {
        super.onDestroy()
        textToSpeechLazy.value.statusLiveData.removeObserver(statusObserver)
        clearCoverImageLoad()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Media-button intents, such as the notification's stop action, are dispatched to the
        // session callback; handleIntent does nothing with other intents.
        MediaButtonReceiver.handleIntent(mediaSessionLazy.value, intent)

        val notification = currentNotification
        if (notification == null) {
            showForegroundNotification(intent)
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(mainIntent)
        } else {
            // Re-asserting foreground with the stored notification keeps the latest texts and
            // cover.
            startForeground(notificationId, notification)
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    /**
     * Runs when the app's task is swiped away from recents: speech stops and the service asks to
     * stop itself.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        textToSpeechLazy.value.stop()
        stopSelf()
    }

    /**
     * Has no members; holding the binding only creates the service and keeps it alive.
     */
    inner class LocalBinder : Binder()

    companion object {
        const val ACTION_START_TTS_SERVICE = "action_start_tts_service"
        const val KEY_TITLE = "key_title"
        const val KEY_SUBTITLE = "key_subtitle"
        const val KEY_IMAGE_URL = "key_image_url"
        const val TAG_TEXT_TO_SPEECH_SERVICE = "tag_text_to_speech_service"

        /**
         * Binds rather than starts: BIND_AUTO_CREATE creates the service if needed, then onBind
         * sees the start action and shows this item's notification.
         */
        @SuppressLint("NewApi")
        fun startService(
            context: Context,
            title: String,
            subtitle: String,
            imageUrl: String,
            serviceBindManager: ServiceBindManager<OnClearFromRecentService>
        ) {
            val mediaPlayerIntent = Intent(context, OnClearFromRecentService::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_SUBTITLE, subtitle)
                putExtra(KEY_IMAGE_URL, imageUrl)
                action = ACTION_START_TTS_SERVICE
                // Extras do not count for Intent.filterEquals, but data does: each item's title
                // makes its intent differ, so a bind for another item reaches onBind again.
                data = Uri.fromParts("tts", title, null)
            }
            serviceBindManager.bindService(mediaPlayerIntent)
        }
    }
}
