/*
 * Wraps one ExoPlayer built at construction. create must run first to attach the event listener.
 * load replaces the queue and prepares it; enqueue and dequeue edit it by media id. destroy
 * detaches and releases the player, which cannot be used again. Changes to playback state, the
 * playing flag or the current item are folded by state() into one PlayerState for the listener,
 * while errors pass through unchanged.
 */
package sg.com.selsadex.internal.podcastmodule.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import java.io.File
import sg.com.selsadex.internal.podcastmodule.model.PodcastInfo
import sg.com.selsadex.podcastmodule.player.PlayerState
import sg.com.selsadex.podcastmodule.player.PodcastEventListener
import sg.com.selsadex.podcastmodule.player.PodcastPlayer

/**
 * The podcast player on ExoPlayer. Each queued episode is a media item whose tag is its [PodcastInfo]
 * (a downloaded file is played in place of its address), and the player's changes reach the listener as
 * [PlayerState]s of the current episode.
 */
class PodcastExoPlayer(context: Context) : PodcastPlayer() {
    val currentPlayer: ExoPlayer = ExoPlayer.Builder(context).build()
    private var listener: PodcastEventListener? = null

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            // Several of these changes in one event batch give a single callback, with the state
            // read after all of them.
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_IS_PLAYING_CHANGED, Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                listener?.onPlayerStateChanged(state())
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            listener?.onPlayerError(error)
        }
    }

    private fun state(): PlayerState {
        // With no current item, or an item whose tag is not a PodcastInfo, an empty PodcastInfo is
        // reported.
        val info = currentPlayer.currentMediaItem?.let { getPodcastInfo(it) } ?: PodcastInfo()
        return when (currentPlayer.playbackState) {
            Player.STATE_BUFFERING -> PlayerState.BUFFERING(info)
            // Ready but paused, or not started yet, gives READY. PLAYING needs isPlaying, which is
            // also false while playback is suppressed, for example after losing audio focus.
            Player.STATE_READY -> if (currentPlayer.isPlaying) PlayerState.PLAYING(info) else PlayerState.READY(info)
            Player.STATE_ENDED -> PlayerState.ENDED(info)
            else -> PlayerState.IDLE
        }
    }

    override fun create(context: Context, podcastEventListener: PodcastEventListener) {
        listener = podcastEventListener
        currentPlayer.addListener(playerListener)
    }

    override fun load(podcasts: List<PodcastInfo>) {
        currentPlayer.setMediaItems(podcasts.map { toMediaItem(it) })
        currentPlayer.prepare()
    }

    override fun enqueue(podcast: PodcastInfo) {
        currentPlayer.addMediaItem(toMediaItem(podcast))
        // An idle player, never prepared or stopped, is prepared so the new item can load.
        // Otherwise the item joins the already prepared playlist.
        if (currentPlayer.playbackState == Player.STATE_IDLE) currentPlayer.prepare()
    }

    override fun dequeue(podcast: PodcastInfo) {
        // Only the first item whose media id equals the episode identifier is removed; when none
        // matches, the queue is left as it is.
        val index = (0 until currentPlayer.mediaItemCount).firstOrNull { currentPlayer.getMediaItemAt(it).mediaId == podcast.identifier }
        index?.let { currentPlayer.removeMediaItem(it) }
    }

    override fun play() = currentPlayer.play()

    override fun pause() = currentPlayer.pause()

    override fun stop() = currentPlayer.stop()

    /**
     * Clamped at 0, so at 3000 ms a rewind of 5000 seeks to 0 rather than to -2000.
     */
    override fun rewind(timeMillis: Long) = currentPlayer.seekTo((currentPlayer.currentPosition - timeMillis).coerceAtLeast(0))

    override fun forward(timeMillis: Long) = currentPlayer.seekTo(currentPlayer.currentPosition + timeMillis)

    override fun seek(timeMillis: Long) = currentPlayer.seekTo(timeMillis)

    /**
     * The listener is removed before release and its reference dropped, so no callbacks reach the
     * old listener afterwards.
     */
    override fun destroy() {
        currentPlayer.removeListener(playerListener)
        currentPlayer.release()
        listener = null
    }

    override var volume: Double
        get() = currentPlayer.volume.toDouble()
        set(value) {
            // ExoPlayer's volume is a Float from 0 to 1. The Double is narrowed on the way in and
            // widened on the way out.
            currentPlayer.volume = value.toFloat()
        }

    override fun setPlaybackSpeed(speed: Float) = currentPlayer.setPlaybackSpeed(speed)

    companion object {
        // Reads back the PodcastInfo that toMediaItem stored as the tag. It is null for items made
        // elsewhere.
        fun getPodcastInfo(mediaItem: MediaItem): PodcastInfo? = mediaItem.localConfiguration?.tag as? PodcastInfo

        private fun toMediaItem(podcast: PodcastInfo): MediaItem = MediaItem.Builder()
            .setMediaId(podcast.identifier)
            .setUri(if (podcast.audioFilepath.isNotEmpty()) Uri.fromFile(File(podcast.audioFilepath)) else Uri.parse(podcast.audioUrl))
            .setTag(podcast)
            .build()
    }
}
