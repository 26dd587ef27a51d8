package sg.com.selsadex.app.views.bnavigation.play.podcast.listing.clicklisteners

import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.PodcastListViewModel
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.clicklisteners.PodcastItemClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback as ListUpdateCallback

/**
 * A tap on a queued or downloaded podcast, or on its play button, plays it; its close button
 * removes it from its list and tells the item's callback the outcome.
 */
class PodcastListingItemClickListener(private val viewModel: PodcastListViewModel) : PodcastItemClickListener {

    override fun rootClicked(position: Int, type: PodcastType) = viewModel.playPodcast(position, type)

    override fun podcastPlayClicked(position: Int, type: PodcastType) = viewModel.playPodcast(position, type)

    override fun podcastQueuedItemCloseClicked(position: Int, callback: PodcastUpdateCallback?) =
        viewModel.removeQueuedPodcast(position, callback?.let(::ItemCallback))

    override fun podcastDownloadedItemCloseClicked(position: Int, callback: PodcastUpdateCallback?) =
        viewModel.removeDownloadedPodcast(position, callback?.let(::ItemCallback))

    /** Hands the list's update outcome on to the item's callback. */
    private class ItemCallback(private val callback: PodcastUpdateCallback) : ListUpdateCallback {
        override fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType) =
            callback.onUpdateSuccess(podcastData, podcastType)

        override fun onUpdateFailure(error: Throwable, podcastType: PodcastType) =
            callback.onUpdateFailure(error, podcastType)
    }
}
