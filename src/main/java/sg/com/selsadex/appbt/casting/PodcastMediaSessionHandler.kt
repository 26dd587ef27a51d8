/*
 * Configures a MediaSessionCompat for podcast playback: declares the supported transport actions,
 * points the session activity at MainActivity, activates the session and routes its callbacks to
 * PodcastPlayHandler. Both collaborators are injected lazily through Koin, so they are resolved
 * the first time a callback reads them. The same session object passed in is mutated and returned.
 */
package sg.com.selsadex.appbt.casting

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

class PodcastMediaSessionHandler : MediaSessionHandler, KoinComponent {

    private val podcastHandlerLazy = inject<PodcastPlayHandler>()

    private val podcastPlayerEventBusLazy = inject<PodcastPlayerEventBus>()

    override fun configure(context: Context, mediaSession: MediaSessionCompat): MediaSessionCompat {

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT with request code 0 reuses any matching pending intent and replaces
        // its extras.
        val intentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        val sessionIntent = PendingIntent.getActivity(
            context, 0, Intent(
                context, MainActivity::class.java
            ), intentFlags
        )
        val actions = (
            PlaybackStateCompat.ACTION_PLAY
                or PlaybackStateCompat.ACTION_PAUSE
                or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                or PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
            )

        // The playback state carries only the action mask, with no position or playing status set.
        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(actions)

        mediaSession.apply {
            setPlaybackState(stateBuilder.build())
            setSessionActivity(sessionIntent)
            isActive = true
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    super.onPlay()
                    // The event is emitted in a new coroutine that is not awaited, so
                    // resumePodcast below runs without waiting for it; pause and the skips emit no
                    // event.
                    CoroutineScope(Dispatchers.Main).launch {
                        podcastPlayerEventBusLazy.value
                            .emitPodcastEvent(PodcastPlayerStatus.PLAYING)
                    }
                    podcastHandlerLazy.value.resumePodcast()
                }

                override fun onSkipToNext() {
                    super.onSkipToNext()
                    // Skip-next and skip-previous are mapped to forwardPodcast and rewindPodcast
                    // with 10000, not to a queue change.
                    podcastHandlerLazy.value.forwardPodcast(10000)
                }

                override fun onSkipToPrevious() {
                    super.onSkipToPrevious()
                    podcastHandlerLazy.value.rewindPodcast(10000)
                }

                override fun onPause() {
                    super.onPause()
                    podcastHandlerLazy.value.pausePodcast()
                }
            })
        }
        return mediaSession
    }
}
