/*
 * Prepares a MediaSessionCompat so the system media controls drive podcast playback. configure
 * advertises the supported actions, points the session at MainActivity and activates it. It also
 * installs a callback that passes play, pause and skip requests to the PodcastPlayHandler, and
 * play additionally emits a PLAYING event on the player event bus. Koin resolves both dependencies
 * lazily, on first use.
 */
package sg.com.selsadex.app.casting

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.bnavigation.MainActivity
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.appbt.casting.PodcastPlayerStatus

/**
 * @description Handles the media session within the phone. This is used around the lockscreen and notifications.
 */
class PodcastMediaSessionHandler : MediaSessionHandler, KoinComponent {
    val podcastPlayerEventBus = inject<PodcastPlayerEventBus>()
    val podcastHandler = inject<PodcastPlayHandler>()

    override fun configure(context: Context, mediaSession: MediaSessionCompat): MediaSessionCompat {
        val sessionIntent = Intent(context, MainActivity::class.java)
        // Apps targeting Android 12 or later must give a PendingIntent a mutability flag.
        // FLAG_UPDATE_CURRENT refreshes any existing intent that uses request code 0.
        val sessionPendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                sessionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        mediaSession.apply {
            /* Enable callbacks from MediaButtons and TransportControls */
            val playbackState = PlaybackStateCompat.Builder()
                    .setActions(
                        PlaybackStateCompat.ACTION_PLAY
                                or PlaybackStateCompat.ACTION_PAUSE
                                or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                                or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                                or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                                or PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM)
                    .build()
            setPlaybackState(playbackState)

            // Set an intent that launches the MainActivity from the media controls
            setSessionActivity(sessionPendingIntent)
            setActive(true)

            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    super.onPlay()
                    // The event is emitted from a new main-thread coroutine, so it may run after
                    // the resumePodcast call below rather than before it.
                    CoroutineScope(Dispatchers.Main).launch {
                        podcastPlayerEventBus.value.emitPodcastEvent(PodcastPlayerStatus.PLAYING)
                    }
                    podcastHandler.value.resumePodcast()
                }

                override fun onPause() {
                    super.onPause()
                    // Pause goes only to the handler; unlike play, it emits no event on the bus.
                    podcastHandler.value.pausePodcast()
                }

                override fun onSkipToNext() {
                    super.onSkipToNext()
                    // Next and previous both pass 10000L, so the two directions move by the same
                    // amount.
                    podcastHandler.value.forwardPodcast(10000L)
                }

                override fun onSkipToPrevious() {
                    super.onSkipToPrevious()
                    podcastHandler.value.rewindPodcast(10000L)
                }
            })
        }
        // Returns the same instance that was passed in, now configured, so callers can chain on
        // it.
        return mediaSession
    }
}
