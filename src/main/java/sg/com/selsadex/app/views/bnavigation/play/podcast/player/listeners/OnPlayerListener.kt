/*
 * Defines the callbacks that the podcast player view fires for user actions: transport controls,
 * seeking, casting, sharing, queueing, downloading, speed and playlist handling. Index-based
 * methods receive the current playlist position, and the implementer works out the neighbouring
 * item. A seek is reported once, when it ends, with both its start and end positions.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player.listeners

import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastDownloadCallback
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.platformdata.models.cards.PodcastData
import kotlin.time.Duration

interface OnPlayerListener {
    companion object {
        /**
         * Forward and rewind both use this same step, passed straight to the play handler.
         */
        const val PODCAST_REWIND_FORWARD_TIME = 10000L
    }

    /**
     * Called once when a seek finishes, with the position where the seek began and where it ended.
     */
    fun onSeekEnded(
        seekStartTime: Duration,
        seekEndTime: Duration
    )

    fun cast()
    fun closePlayer()
    fun collapsePlayer()
    fun download(podcastData: PodcastData, listener: PodcastDownloadCallback)
    fun expandedPlayer()
    fun forward()
    fun next(currentIndex: Int)
    fun onClickTextToSpeechPlaylistItem(articleId: String, index: Int)
    fun openArticle(data: PodcastData)
    fun pause()
    fun play()
    fun previous(currentIndex: Int)
    fun queue(podcastData: PodcastData, listener: PodcastUpdateCallback)
    fun rewind()
    fun showAdjustPlaybackSpeed()
    fun showPlayList()
    fun showTextToSpeechPlaylist()
    fun share(podcastData: PodcastData)
    fun sleepTimer()
    fun setPlaybackSpeed(speed: Float)
    fun savePlaybackSpeed(speed: Float)
}
