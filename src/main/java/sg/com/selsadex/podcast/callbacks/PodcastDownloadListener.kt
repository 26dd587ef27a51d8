/*
 * Follows a podcast download: start and success carry full data, while progress and failure carry
 * only the podcast id.
 */
package sg.com.selsadex.podcast.callbacks

import sg.com.selsadex.podcast.data.model.PodcastData

interface PodcastDownloadListener {

    fun onDownloadFailure(podcastId: String, error: Throwable)

    fun onDownloadProgress(podcastId: String, current: Long, total: Long)

    fun onDownloadStart(podcastData: PodcastData)

    fun onDownloadSuccess(podcastData: PodcastData)
}
