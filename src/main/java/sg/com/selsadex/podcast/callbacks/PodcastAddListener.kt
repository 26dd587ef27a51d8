/*
 * Reports the outcome of adding a podcast: only its id on failure, full data on success.
 */
package sg.com.selsadex.podcast.callbacks

import sg.com.selsadex.podcast.data.model.PodcastData

interface PodcastAddListener {

    fun onAddFailure(error: Throwable, podcastId: String)

    fun onAddSuccess(podcastData: PodcastData)
}
