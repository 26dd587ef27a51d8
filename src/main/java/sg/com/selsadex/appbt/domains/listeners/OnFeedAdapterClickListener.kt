/*
 * Click contract for top-level feed cards, addressed by a single adapter position or, for
 * articleClicked, by id. Root, category, bookmark, share, video, reels video and podcast share
 * clicks must be implemented; every other handler defaults to doing nothing. The podcast queue and
 * download handlers also receive a callback object from the caller.
 */
package sg.com.selsadex.appbt.domains.listeners

import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastDownloadCallback
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.podcast.data.model.PodcastType

interface OnFeedAdapterClickListener {
    fun rootClicked(position: Int)
    fun articleClicked(id: String) {}
    fun categoryClicked(position: Int)
    fun bookmarkClicked(position: Int)
    fun shareClicked(position: Int)
    fun videoPlayerClicked(position: Int)
    fun reelsVideoPlayerClicked(position: Int)
    fun footerCardClicked() {}
    fun podcastHeaderClicked() {}
    fun podcastSeeAllClicked(viewType: PodcastType) {}
    fun podcastPlayClicked(position: Int) {}
    fun podcastAddToQueueClicked(position: Int, listener: PodcastUpdateCallback) {}
    fun podcastShareClicked(position: Int)
    fun podcastDownloadClicked(position: Int, listener: PodcastDownloadCallback) {}
    fun tagFooterClicked(position: Int) {}
}
