/*
 * Declares click callbacks for top-level feed items addressed by a single position, plus others
 * keyed by article id, URL or podcast type. The root, share, podcast share, bookmark, category,
 * video player and reels callbacks are abstract, and the rest default to empty bodies.
 */
package sg.com.selsadex.app.domains.listeners

import android.content.Context
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastDownloadCallback
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.podcast.data.model.PodcastType

interface OnFeedAdapterClickListener {
    fun rootClicked(position: Int)

    fun shareClicked(position: Int)

    fun podcastShareClicked(position: Int)

    fun bookmarkClicked(position: Int)

    fun categoryClicked(position: Int)

    /**
     * Callers may omit playbackPosition, which then defaults to 0L. Overrides inherit this default
     * and cannot declare their own.
     */
    fun videoPlayerClicked(
        position: Int,
        playbackPosition: Long = 0L,
    )

    fun articleClicked(id: String) {}

    fun reelsVideoPlayerClicked(position: Int)

    fun shortVideoClicked(
        selectedArticleId: String,
        pinIds: String,
        from: String,
    ) {}

    /**
     * from defaults to null when the caller leaves it out.
     */
    fun handleUrlUsingInAppNavigationRule(
        context: Context,
        url: String,
        from: String? = null,
    ) {}

    fun bannerClicked(position: Int) {}

    fun podcastHeaderClicked() {}

    fun podcastSeeAllClicked(viewType: PodcastType) {}

    fun podcastPlayClicked(position: Int) {}

    fun podcastDownloadClicked(
        position: Int,
        listener: PodcastDownloadCallback,
    ) {}

    fun podcastAddToQueueClicked(
        position: Int,
        listener: PodcastUpdateCallback,
    ) {}

    fun tagFooterClicked(position: Int) {}

    fun openWebLink(url: String) {}
}
