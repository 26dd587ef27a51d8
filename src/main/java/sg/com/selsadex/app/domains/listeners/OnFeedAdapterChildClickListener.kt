/*
 * Declares click and swipe callbacks for feed items nested inside a parent row, which are mostly
 * addressed by parentPosition and childPosition. The carousel, root, share, bookmark, category and
 * video player callbacks are abstract. The unmute, playhead, podcast and tag callbacks have empty
 * default bodies, so implementers that do not need them can leave them out.
 */
package sg.com.selsadex.app.domains.listeners

import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.podcast.data.model.PodcastType

interface OnFeedAdapterChildClickListener {
    fun carouselClicked(
        position: Int,
        abVariantData: String?,
        clickCategory: ClickCategory,
        title: String,
    )

    /**
     * Unlike the four-argument overload, this one also carries parentPosition and childPosition
     * alongside position.
     */
    fun carouselClicked(
        parentPosition: Int,
        childPosition: Int,
        position: Int,
        abVariantData: String?,
        clickCategory: ClickCategory,
        title: String,
    )

    fun carouselSwiped(position: Int)

    fun carouselSwiped(
        position: Int,
        abVariantData: String?,
        clickCategory: ClickCategory,
        title: String,
    )

    fun rootClicked(
        parentPosition: Int,
        childPosition: Int,
    )

    fun shareClicked(
        parentPosition: Int,
        childPosition: Int,
    )

    fun bookmarkClicked(
        parentPosition: Int,
        childPosition: Int,
    )

    fun categoryClicked(
        parentPosition: Int,
        childPosition: Int,
    )

    fun videoPlayerClicked(
        parentPosition: Int,
        childPosition: Int,
    )

    /**
     * The empty default means calls do nothing unless an implementer overrides this method.
     */
    fun onAutoPlayUnmuteButtonClicked(
        option: VideoAudioSettingOption,
    ) {}

    fun onVideoPlayheadPositionStored(
        videoId: String,
        playheadPosition: Long,
    ) {}

    fun onPodcastHorizontalPlayClicked(
        position: Int,
        type: PodcastType,
    ) {
    }

    /**
     * A PodcastUpdateCallback is handed over with the position and podcast type. The default body
     * ignores all three.
     */
    fun onPodcastCloseClicked(
        position: Int,
        viewType: PodcastType,
        callback: PodcastUpdateCallback,
    ) {
    }

    /**
     * showTagListing is a flag passed along with the two positions, and the default body ignores
     * it.
     */
    fun onTagClicked(
        parentPosition: Int,
        childPosition: Int,
        showTagListing: Boolean,
    ) {}
}
