/*
 * Defines what a section feed view must offer its screen: inflating its layout, setting the
 * toolbar, wiring click and podcast listeners, controlling video playback and showing each State
 * passed to changeState. It also takes on BookmarkState and PodcastStateView. Several members have
 * default bodies, either doing nothing or returning null, "" or 0, so a view without that feature
 * need not override them. The view owns the FeedAdapter, and the default updateArticle goes
 * through it.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.author.OnAuthorClickListener
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkState
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.OnSectionFeedViewListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.appbt.views.keywords.AuthorActionState
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.app.views.podcast.PodcastStateView
import sg.com.selsadex.appbt.views.webView.WebViewCallback
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.platformdata.models.feed.FeedData

interface SectionFeedView : BookmarkState, PodcastStateView {
    val feedAdapter: FeedAdapter

    fun changeState(state: State)

    /**
     * The default returns null, meaning the view supplies no collector for follow-author results.
     */
    fun getFollowAuthorValidationStateCollector(
        activity: FragmentActivity,
        launcher: ActivityLauncher
    ): FlowCollector<AuthorActionState>? = null

    /**
     * Returns the root view for the fragment, or null if none is created.
     */
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    fun setToolbar(view: View)

    fun setOnClickPlaylistListener(onClick: () -> Unit)

    fun setOnSectionFeedViewListener(listener: OnSectionFeedViewListener)

    /**
     * Tells the view whether it is visible, for deciding on ad requests.
     */
    fun setViewVisibleForAdsRequest(viewVisible: Boolean)

    fun setOnAdapterClickListener(listener: OnFeedAdapterClickListener, childListener: OnFeedAdapterChildClickListener)
    fun setWebViewCallback(callback: WebViewCallback)
    fun setOnAuthorClickListener(listener: OnAuthorClickListener)

    /**
     * The default ignores the listener.
     */
    fun setOnPodcastListener(listener: PodcastListener) {}

    fun setRecyclerViewPadding(isMiniPlayerVisible: Boolean)

    fun playVisibleVideos()
    fun updateVideoPlayheadList(list: Map<String, Long>)
    fun stopVisibleVideos()
    fun updateAutoPlayVideoAudioOption(option: VideoAudioSettingOption)

    /** The media feed's current video and playhead; a view that plays none reports "" and 0. */
    val videoId: String get() = ""
    val videoPlaybackPosition: Long get() = 0L
    /**
     * The default does nothing with the id.
     */
    fun navigateToPlaylist(videoId: String) {}
    /** Rebinds the card at [position]. */
    fun updateArticle(position: Int, isNewResight: Boolean) { feedAdapter.notifyItemChanged(position) }

    /**
     * Called when the view is torn down.
     */
    fun dispose()

    fun showFollowedAuthorTooltip() {}
    fun showAuthorGeneralTooltip() {}
    fun hideToolbar()

    /**
     * Sealed, so a when over State must cover all five subclasses: loading, render, error, refresh
     * time update and end of feed.
     */
    sealed class  State {
        class LoadingData(val sectionFeed: String) : State()
        // Carries the feed items to show together with the section, a child position, the fragment
        // type and whether the section is a media podcast one.
        class RenderData(
            val sectionFeed: String,
            val data: List<FeedData>,
            val childPosition: Int,
            val sectionFragmentType: SectionFragmentType,
            val isMediaPodcast: Boolean
        ) : State()

        class Error(val ex: Throwable) : State()

        // The time defaults to 0 when none is given.
        class UpdateRefreshTime(val sectionFeedRefreshTime: Long = 0) : State()

        class EndOfFeed(val sectionFeed: String) : State()
    }
}
