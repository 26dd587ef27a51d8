package sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.listeners

import sg.com.selsadex.android.card.views.PodcastCardView
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * A podcast card's add-to-queue result: the card shows whether the episode is now queued, and the feed's podcast
 * listener hears the outcome.
 */
class PodcastAddToQueueListener(
    private val view: PodcastCardView,
    private val podcastListener: PodcastListener?
) : PodcastUpdateCallback {

    override fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType) {
        if (podcastData.isQueued) view.updatePodcastQueued() else view.updatePodcastUnQueued()
        podcastListener?.onPodcastUpdatedSuccess()
    }

    override fun onUpdateFailure(error: Throwable, podcastType: PodcastType) {
        podcastListener?.onPodcastUpdatedFailed(error)
    }
}
