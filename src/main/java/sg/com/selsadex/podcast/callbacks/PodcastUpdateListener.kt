/*
 * Reports a podcast update's result, tagging both success and failure with the PodcastType
 * involved; failures carry only the id.
 */
package sg.com.selsadex.podcast.callbacks

import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

interface PodcastUpdateListener {

    fun onUpdateFailure(error: Throwable, podcastId: String, podcastType: PodcastType)

    fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType)
}
