/*
 * Connects a podcast update callback to the listing's view model: a successful update reloads the
 * list for the same podcast type.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.listing.listeners

import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.PodcastListViewModel
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * Reloads the list once a podcast was removed from it.
 */
class PodcastItemUpdateListener(private val viewModel: PodcastListViewModel) : PodcastUpdateCallback {

    override fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType) = viewModel.loadPodcasts(podcastType)

    /**
     * A failed update does nothing, so the list keeps showing what it already had.
     */
    override fun onUpdateFailure(error: Throwable, podcastType: PodcastType) {}
}
