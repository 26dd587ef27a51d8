/*
 * Wraps one ExoPlayer and turns its listener callbacks into ExoPlayerState values on a shared
 * flow. A scope must be supplied through initialize before anything is emitted, because every
 * emission is launched in it, and setPlayer attaches the listener that drives the rest. While the
 * player is playing, a looping job emits the position on a timer, and a mutex serialises stopping
 * and starting that job. Playback-state changes emit one snapshot that carries the state code.
 */
package sg.com.selsadex.app.views.brightcove.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * updateInterval is the delay in milliseconds between position emissions while playing.
 */
class ExoPlayerWrapperImpl(
    private val updateInterval: Long = 500L
) : ExoPlayerWrapper {

    private var coroutineScope: CoroutineScope? = null
    /**
     * Default shared flow with no replay or buffer: emit suspends until current collectors take
     * the value, values emitted with no collectors are dropped, and a late subscriber sees nothing
     * until the next emission.
     */
    private val playerStateFlow = MutableSharedFlow<ExoPlayerState>()
    private var playerStateJob: Job? = null
    private val playerStateMutex = Mutex()
    override val playerState: Flow<ExoPlayerState> = playerStateFlow

    /**
     * Held in Compose state so that composition reading currentPlayerInstance is notified when the
     * player is set or cleared.
     */
    private val playerHolder: MutableState<ExoPlayer?> = mutableStateOf(null)

    private var player
        get() = playerHolder.value
        /**
         * Renamed because the generated setter setPlayer(ExoPlayer?) would clash on the JVM with
         * the public setPlayer(ExoPlayer).
         */
        @JvmName("setPlayerHolder")
        set(player) {
            playerHolder.value = player
        }

    override val currentPlayHeadPosition: Long
        get() = player?.currentPosition ?: 0L
    override val volume: Float
        get() = player?.volume ?: 0F
    override val currentPlayerInstance: ExoPlayer?
        get() = player

    private val playbackStateListener = PlaybackStateListener(this)

    private class PlaybackStateListener(private val wrapper: ExoPlayerWrapperImpl) : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            wrapper.handleIsPlayingChanged(isPlaying)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            wrapper.handlePlaybackState(playbackState)
            val stateString = when (playbackState) {
                ExoPlayer.STATE_IDLE -> "ExoPlayer.STATE_IDLE"
                ExoPlayer.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING"
                ExoPlayer.STATE_READY -> "ExoPlayer.STATE_READY"
                ExoPlayer.STATE_ENDED -> "ExoPlayer.STATE_ENDED"
                else -> "UNKNOWN_STATE"
            }
            Timber.d("changed state to $stateString")
        }
    }

    private fun handleIsPlayingChanged(
        isPlaying: Boolean
    ) {
        // The lock makes each cancel-then-start sequence finish before the next change begins, so
        // two quick true callbacks cannot leave two polling loops running.
        coroutineScope?.launch{ playerStateMutex.withLock {
            stopOngoingPlayerStateJob()
            if (isPlaying) {
                // Emit the playback position periodically while playing
                playerStateJob = coroutineScope?.launch{
                    // The loop only ends through cancellation, which takes effect at emit or
                    // delay.
                    while (true) {
                        // With the default 500 ms this emits about twice a second; while player is
                        // null it skips emitting but keeps looping.
                        player?.let { player ->
                            val state = ExoPlayerState(
                                mediaId = player.currentMediaItem?.mediaId ?: "",
                                playheadPosition = player.currentPosition,
                                duration = player.duration,
                                isPlaying = true,
                            )
                            playerStateFlow.emit(state)
                        }
                        delay(updateInterval)
                    }
                }
            } else
            player?.let { player ->
                val state = ExoPlayerState(
                    mediaId = player.currentMediaItem?.mediaId ?: "",
                    playheadPosition = player.currentPosition,
                    duration = player.duration,
                    isPlaying = false,
                )
                // One final snapshot with isPlaying false, so collectors get the position where
                // playback stopped.
                playerStateFlow.emit(state)
            }
        } }
    }

    private suspend fun stopOngoingPlayerStateJob(){
        playerStateJob?.cancelAndJoin()
    }

    private fun handlePlaybackState(
        playbackState: Int
    ) {
        // This is not under the mutex, so its emission can interleave with the polling ones;
        // isPlaying is read from the player when the coroutine runs, not taken from the callback.
        coroutineScope?.launch{
            player?.let { player ->
                val state = ExoPlayerState(
                    mediaId = player.currentMediaItem?.mediaId ?: "",
                    playheadPosition = player.currentPosition,
                    duration = player.duration,
                    isPlaying = player.isPlaying,
                    playBackState = playbackState
                )
                playerStateFlow.emit(state)
            }
        }
    }

    override fun initialize(scope: CoroutineScope) {
        coroutineScope = scope
    }

    override fun setPlayer(exoPlayer: ExoPlayer) {
        player = exoPlayer
        player?.addListener(playbackStateListener)
    }

    override fun play(
        mediaItem: MediaItem,
        isRestartPlay: Boolean,
        playheadPosition: Long
    ) {
        player?.apply {
            var offset = playheadPosition
            // For the same mediaId the loaded item is kept: a restart seeks to 0, otherwise to the
            // current position, and the playheadPosition argument is ignored. For example, an item
            // at 12000 ms with restart false seeks to 12000.
            if (currentMediaItem?.mediaId == mediaItem.mediaId) {
                offset = if (isRestartPlay){0L} else {currentPosition}
            } else {
                clearMediaItems()
                addMediaItem(mediaItem)
                prepare()
            }

            seekTo(offset)
            // Once the player is ready and playing, onIsPlayingChanged(true) fires, which starts
            // the polling job.
            playWhenReady = true
        }
    }

    override fun seekTo(playheadPosition: Long) {
        player?.seekTo(playheadPosition)
    }

    override fun unmute() {
        player?.volume = 1.0F
    }

    override fun mute() {
        player?.volume = 0.0F
    }

    override fun pause() {
        player?.pause()
    }

    override fun releasePlayer() {
        // The cancellation runs later in the scope; because the holder is cleared below, any loop
        // iteration still running finds no player and emits nothing.
        coroutineScope?.launch{
            stopOngoingPlayerStateJob()
        }
        player?.let {player ->
            player.pause()
            player.release()
            player.removeListener(playbackStateListener)
        }
        // After this the getters return 0 and null, and play does nothing until setPlayer is
        // called again.
        playerHolder.value = null
    }
}
