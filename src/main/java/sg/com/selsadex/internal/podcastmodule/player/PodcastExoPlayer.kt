package sg.com.selsadex.internal.podcastmodule.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import java.io.File
import sg.com.selsadex.internal.podcastmodule.model.PodcastInfo
import sg.com.selsadex.podcastmodule.player.PlayerState
import sg.com.selsadex.podcastmodule.player.PodcastEventListener
import sg.com.selsadex.podcastmodule.player.PodcastPlayer

/**
 * The podcast player on ExoPlayer: each episode is a media item tagged with its PodcastInfo (played from its
 * downloaded file when there is one, else from its URL), and the player's state reaches the listener as a PlayerState.
 */
internal class PodcastExoPlayer(context: Context) : PodcastPlayer() {
    val currentPlayer: ExoPlayer = ExoPlayer.Builder(context.applicationContext).build()
    private var listener: PodcastEventListener? = null

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_IS_PLAYING_CHANGED, Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                listener?.onPlayerStateChanged(state())
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            listener?.onPlayerError(error)
        }
    }

    private fun state(): PlayerState {
        val info = currentPlayer.currentMediaItem?.let { getPodcastInfo(it) } ?: return PlayerState.IDLE
        return when (currentPlayer.playbackState) {
            Player.STATE_BUFFERING -> PlayerState.BUFFERING(info)
            Player.STATE_READY -> if (currentPlayer.isPlaying) PlayerState.PLAYING(info) else PlayerState.READY(info)
            Player.STATE_ENDED -> PlayerState.ENDED(info)
            else -> PlayerState.IDLE
        }
    }

    override fun create(context: Context, podcastEventListener: PodcastEventListener) {
        listener = podcastEventListener
        currentPlayer.removeListener(playerListener)
        currentPlayer.addListener(playerListener)
    }

    override fun load(podcasts: List<PodcastInfo>) {
        currentPlayer.setMediaItems(podcasts.map { toMediaItem(it) })
        currentPlayer.prepare()
    }

    override fun enqueue(podcast: PodcastInfo) {
        currentPlayer.addMediaItem(toMediaItem(podcast))
        if (currentPlayer.playbackState == Player.STATE_IDLE) currentPlayer.prepare()
    }

    override fun dequeue(podcast: PodcastInfo) {
        val index = (0 until currentPlayer.mediaItemCount).firstOrNull {
            getPodcastInfo(currentPlayer.getMediaItemAt(it))?.identifier == podcast.identifier
        } ?: return
        currentPlayer.removeMediaItem(index)
    }

    override fun play() {
        if (currentPlayer.playbackState == Player.STATE_IDLE) currentPlayer.prepare()
        currentPlayer.play()
    }

    override fun pause() = currentPlayer.pause()

    override fun stop() = currentPlayer.stop()

    override fun rewind(timeMillis: Long) = currentPlayer.seekTo(maxOf(0L, currentPlayer.currentPosition - timeMillis))

    override fun forward(timeMillis: Long) {
        val target = currentPlayer.currentPosition + timeMillis
        val duration = currentPlayer.duration
        currentPlayer.seekTo(if (duration > 0) minOf(target, duration) else target)
    }

    override fun seek(timeMillis: Long) = currentPlayer.seekTo(timeMillis)

    override fun destroy() {
        currentPlayer.removeListener(playerListener)
        currentPlayer.release()
        listener = null
    }

    override var volume: Double
        get() = currentPlayer.volume.toDouble()
        set(value) {
            currentPlayer.volume = value.toFloat()
        }

    override fun setPlaybackSpeed(speed: Float) = currentPlayer.setPlaybackSpeed(speed)

    companion object {
        fun toMediaItem(info: PodcastInfo): MediaItem {
            val file = File(info.audioFilepath)
            val uri = if (info.audioFilepath.isNotEmpty() && file.exists()) Uri.fromFile(file) else Uri.parse(info.audioUrl)
            return MediaItem.Builder().setUri(uri).setMediaId(info.identifier).setTag(info)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(info.title).setSubtitle(info.subtitle)
                    .setArtworkUri(if (info.imgUrl.isEmpty()) null else Uri.parse(info.imgUrl)).build())
                .build()
        }

        /** The episode that the item plays, or null for an item that is no episode. */
        fun getPodcastInfo(item: MediaItem): PodcastInfo? = item.localConfiguration?.tag as? PodcastInfo
    }
}
