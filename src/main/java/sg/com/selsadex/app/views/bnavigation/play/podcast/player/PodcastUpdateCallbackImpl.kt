/*
 * After a queue update succeeds, stores the returned data on the expanded player and refreshes its
 * queue icon; a failure leaves the view unchanged.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastUpdateCallbackImpl(private val impl: PodcastPlayerExpandedViewImpl) : PodcastUpdateCallback {
    override fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType) {
        impl.data = podcastData
        impl.updateQueueIcon()
    }

    override fun onUpdateFailure(error: Throwable, podcastType: PodcastType) {

    }
}
