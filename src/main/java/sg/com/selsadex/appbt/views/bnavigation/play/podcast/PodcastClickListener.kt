/*
 * Declares the callbacks a podcast view uses to report add and remove actions on a podcast,
 * identified by its title; three of the removal callbacks also carry a PodcastType value.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast

import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * PodcastClickListener is an interface to communicate the podcast operation user has performed.
 */
interface PodcastClickListener {

    fun onAddQueuedClick(podcastTitle: String)

    fun onAddDownloadClick(podcastTitle: String, fullScreen: Boolean)

    fun onRemoveQueuedFromPodcastClick(podcastTitle: String)

    fun onRemoveDownloadClick(podcastTitle: String)

    fun onRemoveDownloadedPodcastClick(podcastTitle: String, downloaded: PodcastType)

    fun onRemoveQueuedFromListingClick(podcastTitle: String, queued: PodcastType)

    fun onRemoveRecentPlayFromListingClick(podcastTitle: String, queued: PodcastType)
}
