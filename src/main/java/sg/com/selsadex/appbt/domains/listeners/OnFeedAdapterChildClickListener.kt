/*
 * Click contract for items nested inside a feed row, where most events carry both the row's parent
 * position and the child's position within it. The first five methods must be implemented; the
 * podcast, autoplay, playhead and tag handlers have empty default bodies, so implementers override
 * only those they need.
 */
package sg.com.selsadex.appbt.domains.listeners

import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.podcast.data.model.PodcastType

interface OnFeedAdapterChildClickListener {
    fun rootClicked(parentPosition: Int, childPosition: Int)
    fun categoryClicked(parentPosition: Int, childPosition: Int)
    fun bookmarkClicked(parentPosition: Int, childPosition: Int)
    fun shareClicked(parentPosition: Int, childPosition: Int)
    fun carouselSwiped(position: Int)
    /**
     * The podcast handlers take a single position rather than a parent and child pair.
     */
    fun onPodcastCloseClicked(position: Int, viewType: PodcastType, callback: PodcastUpdateCallback) {

    }

    fun onPodcastHorizontalPlayClicked(position: Int, type: PodcastType) {

    }

    fun onAutoPlayUnmuteButtonClicked(option: VideoAudioSettingOption) {}

    fun onVideoPlayheadPositionStored(videoId: String, playheadPosition: Long) {}
    fun onTagClicked(parentPosition: Int, childPosition: Int, showTagListing: Boolean) {}
}
