/*
 * Reports the result of a podcast update, passing the podcast type along with either the updated
 * data or the error.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

interface PodcastUpdateCallback {
    fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType)
    fun onUpdateFailure(error: Throwable , podcastType: PodcastType)
}
