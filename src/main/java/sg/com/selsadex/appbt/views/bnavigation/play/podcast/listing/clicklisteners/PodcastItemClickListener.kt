package sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.clicklisteners

import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * Taps on a podcast listing item: the item itself, its play button, and the close button of a
 * queued or downloaded item. Positions are the holder's adapter positions.
 */
interface PodcastItemClickListener {
    fun rootClicked(position: Int, type: PodcastType)
    fun podcastPlayClicked(position: Int, type: PodcastType)
    fun podcastQueuedItemCloseClicked(position: Int, callback: PodcastUpdateCallback?)
    fun podcastDownloadedItemCloseClicked(position: Int, callback: PodcastUpdateCallback?)
}
