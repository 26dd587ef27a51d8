/*
 * Reacts to player events for one video. On each ready state it calls onPlayerReady, and on the
 * first ready state with a known duration it reports that duration once. On the first end it
 * reports the duration, switches to repeating one item and restarts, so later loops do not reach
 * the ended state again. On a playback error it logs, then rebuilds the player from the URL.
 */
package sg.com.selsadex.app.views.compose

import android.net.Uri

import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

import timber.log.Timber

class ShortVideoPlayerListener(
    private val onPlayerReady: () -> Unit,
    private val isFirstPlay: MutableState<Boolean>,
    private val exoPlayer: ExoPlayer,
    private val onPreviewVideoFirstPlaying: (Long) -> Unit,
    private val isFirstComplete: MutableState<Boolean>,
    private val onPreviewVideoFirstComplete: (Long) -> Unit,
    private val videoUrl: String,
    private val playWhenReady: Boolean,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                onPlayerReady()
                if (isFirstPlay.value) {
                    // Until the duration is known it is not positive, so nothing is reported and
                    // the flag stays true; a later ready state tries again.
                    exoPlayer.duration.takeIf { it > 0 }?.let { duration ->
                        onPreviewVideoFirstPlaying(duration)
                        isFirstPlay.value = false
                    }
                }
            }

            Player.STATE_ENDED -> {
                if (isFirstComplete.value) {
                    exoPlayer.duration.takeIf { it > 0 }?.let { duration ->
                        onPreviewVideoFirstComplete(duration)
                    }
                    // Cleared even when no duration was reported, so this branch runs at most once
                    // per flag.
                    isFirstComplete.value = false
                    // With repeat-one set, the item loops and the ended state is no longer
                    // reached.
                    exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
                    exoPlayer.seekTo(0)
                    exoPlayer.playWhenReady = true
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Timber.e(error, "Player error occurred")

        // Try to recover by reloading the media item
        exoPlayer.run {
            stop()
            clearMediaItems()
            setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)))
            prepare()
            // Restores the playWhenReady captured when this listener was created, not the
            // composable's current value.
            playWhenReady = this@ShortVideoPlayerListener.playWhenReady
        }
    }
}
