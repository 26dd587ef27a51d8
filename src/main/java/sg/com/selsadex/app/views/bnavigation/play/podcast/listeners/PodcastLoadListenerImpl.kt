/*
 * Stores a successful podcast load into the data store's list chosen by the podcast type fixed at
 * construction, so each list gets its own listener instance.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.listeners

import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStore
import sg.com.selsadex.podcast.callbacks.PodcastLoadListener
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastLoadListenerImpl(
    private val podcastDataStore: PodcastDataStore,
    private val podcastType: PodcastType
) : PodcastLoadListener {

    override fun onLoadSuccess(list: List<PodcastData>) {
        when (podcastType) {
            PodcastType.QUEUED -> podcastDataStore.updateQueuedPodcastList(list)
            PodcastType.DOWNLOADED -> podcastDataStore.updateDownloadedPodcastList(list)
            // Types other than these three match no store list, so their loaded items are dropped.
            PodcastType.RECENT_PLAY -> podcastDataStore.updateRecentPlayPodcastList(list)
            else -> {}
        }
    }

    override fun onLoadFailure(error: Throwable) {

    }
}
