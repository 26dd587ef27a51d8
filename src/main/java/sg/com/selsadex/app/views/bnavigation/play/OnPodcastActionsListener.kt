/*
 * Declares the feed's podcast card callbacks. Every action except pause names its card by
 * position, and the queue, close, download and horizontal play actions also take a callback or
 * listener.
 */
package sg.com.selsadex.app.views.bnavigation.play

import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastDownloadCallback
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.podcast.callbacks.PodcastControlsListener
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * The podcast card actions of a feed: play, pause, queue, download and close, by card position.
 */
interface OnPodcastActionsListener {
    fun onPodcastAddQueue(position: Int, listener: PodcastUpdateCallback)
    fun onPodcastClose(position: Int, viewType: PodcastType, callback: PodcastUpdateCallback)
    fun onPodcastDownload(position: Int, listener: PodcastDownloadCallback)
    /**
     * The controls listener may be null.
     */
    fun onPodcastHorizontalItemPlay(position: Int, type: PodcastType, listener: PodcastControlsListener?)
    fun onPodcastPause()
    fun onPodcastPlay(position: Int)
}
