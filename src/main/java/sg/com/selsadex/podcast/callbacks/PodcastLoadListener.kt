/*
 * Delivers a loaded list of podcasts or the error that stopped loading.
 */
package sg.com.selsadex.podcast.callbacks

import sg.com.selsadex.podcast.data.model.PodcastData

interface PodcastLoadListener {

    fun onLoadFailure(error: Throwable)

    fun onLoadSuccess(list: List<PodcastData>)
}
