/*
 * Reports the outcome of a podcast update; success and failure both carry the podcast type, and
 * success also carries the podcast data.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners

import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

interface PodcastUpdateCallback {

    fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType)

    fun onUpdateFailure(error: Throwable, podcastType: PodcastType)
}
