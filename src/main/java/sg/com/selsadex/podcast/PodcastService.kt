/*
 * Declares the operations a podcast playback component offers: binding and setup, listener
 * registration, podcast lists stored for the queue, downloads and recent plays, and transport
 * controls. Each list operation reports its outcome through a callback instead of a return value.
 */
package sg.com.selsadex.podcast

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import sg.com.selsadex.podcast.callbacks.PodcastAddListener
import sg.com.selsadex.podcast.callbacks.PodcastControlsListener
import sg.com.selsadex.podcast.callbacks.PodcastDownloadListener
import sg.com.selsadex.podcast.callbacks.PodcastLoadListener
import sg.com.selsadex.podcast.callbacks.PodcastUpdateListener
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

interface PodcastService {
    fun bindService()
    /**
     * The media session may be null, but the notification data is required.
     */
    fun setUp(context: Context, mediaSession: MediaSessionCompat?, notificationData: NotificationData)
    fun unbindService()
    fun addListener(listener: PodcastControlsListener)
    fun removeListener(listener: PodcastControlsListener)
    fun addPodcastToDb(podcastData: PodcastData, listener: PodcastAddListener)
    fun loadAllQueuedPodcasts(listener: PodcastLoadListener)
    fun addToQueuePodcast(podcastData: PodcastData, listener: PodcastUpdateListener)
    fun loadAllDownloadedPodcasts(listener: PodcastLoadListener)
    /**
     * Reports through a download listener, unlike addToDownloadPodcast, which uses an update
     * listener.
     */
    fun downloadPodcast(podcastData: PodcastData, listener: PodcastDownloadListener)
    fun addToDownloadPodcast(podcastData: PodcastData, listener: PodcastUpdateListener)
    fun loadAllRecentPlayPodcasts(listener: PodcastLoadListener)
    /**
     * This is the only list operation whose callback is nullable, so a caller may record a play
     * without listening for the result.
     */
    fun addToRecentPlayPodcast(podcastData: PodcastData, listener: PodcastUpdateListener?)
    fun playPodcast(podcasts: List<PodcastData>)
    fun rewindPodcast(mlTime: Long)
    fun forwardPodcast(mlTime: Long)
    fun resumePodcast()
    fun pausePodcast()
    fun stopPodcast()
    fun updateInternalState(podcastState: PodcastStates)
    /**
     * The return type is nullable, so callers must handle the case where no player exists.
     */
    fun getExoPlayer(): Player?
    fun setPlaybackSpeed(speed: Float)
    /**
     * The PodcastType picks which stored list the podcast is removed from.
     */
    fun removePodcast(podcastData: PodcastData, type: PodcastType, listener: PodcastUpdateListener)
    fun destroy()
}
