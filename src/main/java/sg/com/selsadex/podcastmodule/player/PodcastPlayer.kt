/*
 * Abstract player contract: create receives a context and an event listener, load, enqueue and
 * dequeue take PodcastInfo entries, and the transport, seek, volume and speed members control
 * playback, with times given in milliseconds.
 */
package sg.com.selsadex.podcastmodule.player

import android.content.Context
import sg.com.selsadex.internal.podcastmodule.model.PodcastInfo

abstract class PodcastPlayer {
    abstract fun create(context: Context, podcastEventListener: PodcastEventListener)

    abstract fun load(podcasts: List<PodcastInfo>)
    abstract fun enqueue(podcast: PodcastInfo)
    abstract fun dequeue(podcast: PodcastInfo)

    abstract fun play()
    abstract fun pause()
    abstract fun stop()
    abstract fun rewind(timeMillis: Long)
    abstract fun forward(timeMillis: Long)
    abstract fun seek(timeMillis: Long)
    abstract fun destroy()

    abstract var volume: Double
    abstract fun setPlaybackSpeed(speed: Float)
}
