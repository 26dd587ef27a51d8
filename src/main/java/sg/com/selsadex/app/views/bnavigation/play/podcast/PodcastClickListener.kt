/*
 * Callback contract for add and remove actions on podcasts, keyed by title. The listing removals
 * also carry the PodcastType of the list the item came from.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast

import sg.com.selsadex.podcast.data.model.PodcastType

interface PodcastClickListener {
    fun onAddDownloadClick(podcastTitle : String, fullScreen : Boolean)
    fun onRemoveDownloadClick(podcastTitle : String)

    fun onAddQueuedClick(podcastTitle : String)
    fun onRemoveQueuedFromPodcastClick(podcastTitle : String)
    /**
     * Removal from a podcast page and removal from a listing are separate callbacks, so an
     * implementation can treat them differently.
     */
    fun onRemoveQueuedFromListingClick(podcastTitle : String, queued : PodcastType)

    fun onRemoveRecentPlayFromListingClick(podcastTitle : String, queued : PodcastType)

    fun onRemoveDownloadedPodcastClick(podcastTitle: String,downloaded:PodcastType)
}
