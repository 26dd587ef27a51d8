package sg.com.selsadex.app.views.brightcove.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Interface defining the core video-related properties and functions of ExoPlayer
 *
 * @see ExoPlayer
 *
 * @property playerState Flow of [ExoPlayerState] emitted as player play, pause or the playback position changes.
 * @property currentPlayHeadPosition The current playback position in milliseconds.
 * @property volume The volume of the media. Max value is 1.0, min value is 0.0.
 * @property currentPlayerInstance The current ExoPlayer instance.
 */
interface ExoPlayerWrapper {
    val playerState: Flow<ExoPlayerState>
    val currentPlayHeadPosition: Long
    val volume: Float
    val currentPlayerInstance: ExoPlayer?

    fun initialize(scope: CoroutineScope)
    fun setPlayer(exoPlayer: ExoPlayer)
    /**
     * For a media item that is already loaded, playback resumes from the current position unless
     * isRestartPlay is set, and playheadPosition is ignored.
     */
    fun play(
        mediaItem: MediaItem,
        isRestartPlay: Boolean = false, /* Whether to restart the already loaded media item from the start */
        playheadPosition: Long = 0L
    )

    fun seekTo(playheadPosition: Long)
    /**
     * Afterwards the wrapper holds no player, and other calls do nothing until setPlayer.
     */
    fun releasePlayer()
    fun unmute()
    fun mute()
    fun pause()
}
