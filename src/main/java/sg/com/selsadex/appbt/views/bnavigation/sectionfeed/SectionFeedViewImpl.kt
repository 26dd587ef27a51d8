/*
 * Renders one section feed screen: a swipe-to-refresh RecyclerView backed by one FeedAdapter, plus
 * a toolbar, a loading shimmer, a refresh-time banner and a playlist button. Callers push screen
 * states into changeState, which fills, ends or errors the list. inflate must run before nearly
 * every other method, because binding unwraps viewBinding with !!, and dispose sets it back to
 * null. Two scroll listeners sit on the list. scrollListener is built around viewCallback, and
 * onScrollCallback reports the visible range to the adapter for video playback and sends an
 * end-of-feed analytics event. Subclasses can change the layout manager, decoration, recycler
 * setup, refresh banner and data loading through the open methods.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import sg.com.selsadex.android.card.views.ZbImageCardView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.base.error.CommonErrorHandler
import sg.com.selsadex.appbt.data.db.repo.refresh.RefreshTimeRepo
import sg.com.selsadex.appbt.databinding.FragmentSectionFeedBinding
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.utils.beginShimmer
import sg.com.selsadex.appbt.utils.BuildConfigProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.author.OnAuthorClickListener
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkState
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.OnSectionFeedViewListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.RecyclerScrollListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFeedViewCallback
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFeedViewOnScrollCallback
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFeedViewOnScrollListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.PodcastQueuedDownloadUseCase
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.appbt.views.feed.viewholders.EndOfFeedCardViewHolder
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.appbt.views.webView.WebViewCallback
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.uikit.main.ui.view.NestedRecycleViewScrollableHost
import sg.com.selsadex.uikit.main.ui.view.NestedScrollableHost

/**
 * Open so subclasses can replace getLayoutManager, getRecyclerViewItemDecoration,
 * setupRecyclerView, showRefreshLayout and loadCompleteView.
 */
open class SectionFeedViewImpl(
    private val commonErrorHandler: CommonErrorHandler,
    private val refreshTimeRepo: RefreshTimeRepo,
    private val bookmarkErrorHandler: BookmarkErrorHandler,
    private val podcastQueuedDownloadUseCase: PodcastQueuedDownloadUseCase,
    private val sectionFeedAnalyticManager: SectionFeedAnalyticManager
): SectionFeedView {

    /**
     * Nullable so dispose can release the view hierarchy; code reads it through binding, which
     * throws before inflate and after dispose.
     */
    private var viewBinding: FragmentSectionFeedBinding? = null
    /**
     * Created once per instance and attached in setupRecyclerView. Several methods reach it by
     * casting recyclerView.adapter to FeedAdapter instead of using this field, which only works
     * while this adapter is still the attached one.
     */
    override val feedAdapter = FeedAdapter()
    private var podcastListener: PodcastListener? = null
    /**
     * Holds the listener from setOnSectionFeedViewListener and receives swipe-to-refresh events;
     * it has no binding dependency, so it can be configured before inflate.
     */
    val viewCallback = SectionFeedViewCallback()
    val scrollListener = RecyclerScrollListener(viewCallback)
    /**
     * Adapter positions whose end-of-feed event has already been sent; this class never clears it,
     * so each position is reported at most once per instance.
     */
    private val sentEndOfFeedPositions = ArrayList<Int>()
    private val onScrollCallback = SectionFeedViewOnScrollCallback(object: SectionFeedViewOnScrollListener {
        // Called with the current visible range; passes the first and last positions to the
        // adapter together with the RecyclerView, then scans the same range for end-of-feed cards.
        override fun updateItemVisiblePositions(
            firstVisiblePosition: Int,
            completelyVisiblePosition: Int,
            lastVisiblePosition: Int
        ) {
            feedAdapter.updateVisibleAdapterPosition(
                firstVisiblePosition,
                lastVisiblePosition,
                binding.recyclerView
            )
            sendGA(firstVisiblePosition, lastVisiblePosition)
        }
    })

    override fun changeState(state: BookmarkState.State) {
        // Only the Error state is acted on; all other bookmark states are ignored.
        if (state is BookmarkState.State.Error){
          bookmarkErrorHandler.handle(binding.root.context, state.ex)
        }
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the returned root is attached by the caller. viewBinding
        // must be assigned before setupRecyclerView, which reads binding.
        viewBinding = FragmentSectionFeedBinding.inflate(inflater, container, false)
        setupRecyclerView()
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewCallback.onRefresh()
        }

        // Runs after setupRecyclerView so the layout manager already exists; if a subclass leaves
        // it null, onScrollCallback gets no layout manager but is still added as a listener.
        binding.recyclerView.layoutManager?.let {
            onScrollCallback.setLayoutManager(it)
        }
        binding.recyclerView.addOnScrollListener(onScrollCallback)
        return binding.root
    }

    override fun playVisibleVideos() {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager?.let {
            // GridLayoutManager extends LinearLayoutManager, so grids pass this check too. If rows
            // 3 to 6 are on screen, the adapter receives 3 and 6; with no visible rows both values
            // are RecyclerView.NO_POSITION.
            if (recyclerView.layoutManager is LinearLayoutManager) {
                feedAdapter.setViewVisible(true)
                feedAdapter.updateVisibleAdapterPosition(
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition(),
                    recyclerView
                )
            }
        }
    }

    /** The video the feed's image cards last started (ZbImageCardView keeps one for all of them). */
    override val videoId: String
        get() = ZbImageCardView.videoID

    /** The playhead of the image card on screen that has played. */
    override val videoPlaybackPosition: Long
        get() = binding.recyclerView.children.filterIsInstance<ZbImageCardView>()
            .map { it.videoPlaybackPosition }.firstOrNull { it > 0 } ?: 0L

    override fun updateVideoPlayheadList(list: Map<String, Long>) {
        feedAdapter.updateVideoPlayheadList(list)
    }

    override fun stopVisibleVideos() {
        // Counterpart of playVisibleVideos: clears the adapter's visible flag first, then lets it
        // stop the videos in the on-screen range.
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager?.let {
            if (recyclerView.layoutManager is LinearLayoutManager) {
                feedAdapter.setViewVisible(false)
                feedAdapter.stopVideosOnPause(
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition(),
                    recyclerView
                )
            }
        }
    }

    /**
     * Order matters: the adapter is disposed and detached while binding is still readable, and
     * only then is viewBinding nulled. The shared static view pager references are cleared as
     * well. Any later call that uses binding throws.
     */
    override fun dispose() {
        (binding.recyclerView.adapter as FeedAdapter).dispose()
        binding.recyclerView.adapter = null
        bookmarkErrorHandler.dispose()
        viewBinding = null
        NestedRecycleViewScrollableHost.currentViewPager = null
        NestedScrollableHost.rootViewpager = null
        onScrollCallback.dispose()
    }

    override fun onChange(state: PodcastPlayerState) {
        feedAdapter.updatePodcast(state)
    }

    /**
     * Checks the inclusive range: first 8 and last 10 test positions 8, 9 and 10.
     * findViewHolderForAdapterPosition returns null for positions without a laid-out holder, so
     * only on-screen EndOfFeedCardViewHolder rows that were not sent before trigger sendEndOfFeed.
     */
    private fun sendGA(firstVisiblePosition: Int, lastPosition: Int){
        for (position in firstVisiblePosition until lastPosition + 1){
            if(!sentEndOfFeedPositions.contains(position)) {
                val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position)
                if (viewHolder != null && viewHolder is EndOfFeedCardViewHolder) {
                    sentEndOfFeedPositions.add(position)
                    sectionFeedAnalyticManager.sendEndOfFeed()
                }
            }
        }
    }

    /**
     * Gets the recyclerView layout manager to be used.
     *
     * If this needs to be different in subclasses, override this method.
     */
    open fun getLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * Gets the recyclerItem decoration to be added
     * to the recycler if one should be added.
     *
     * If this needs to be different in subclasses, override this method.
     */
    open fun getRecyclerViewItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        // Subclasses may return null, and then no decoration is added.
        return SectionFeedRecyclerViewBottomLineDivider(context)
    }

    /**
     * The adapter is attached before the layout manager. scrollListener receives the layout
     * manager only for linear or grid managers, and any other type leaves its layoutManager
     * unchanged. Overrides should still set recyclerView.layoutManager, because inflate reads it
     * right after this call.
     */
    open fun setupRecyclerView() {
        with(binding.recyclerView) {
            adapter = feedAdapter
            val layoutManager = getLayoutManager(context)
            if (layoutManager is GridLayoutManager) {
                scrollListener.layoutManager = layoutManager
            } else if (layoutManager is LinearLayoutManager) {
                scrollListener.layoutManager = layoutManager
            }
            this.layoutManager = layoutManager
            addOnScrollListener(scrollListener)

            val recyclerViewItemDecoration = getRecyclerViewItemDecoration(context)
            recyclerViewItemDecoration?.let {
                addItemDecoration(it)
            }
        }

    }

    override fun setOnSectionFeedViewListener(listener: OnSectionFeedViewListener) {
        this.viewCallback.listener = listener
    }

    /**
     * Needs inflate to have run, since it goes through binding and the attached adapter.
     */
    override fun setWebViewCallback(callback: WebViewCallback) {
        (binding.recyclerView.adapter as FeedAdapter).setWebViewCallback(callback)
    }

    /**
     * Uses the feedAdapter field directly, so it also works before inflate.
     */
    override fun setOnPodcastListener(listener: PodcastListener) {
        podcastListener = listener
        feedAdapter.setPodcastListener(listener)
    }

    override fun setOnAdapterClickListener(
        listener: OnFeedAdapterClickListener,
        childListener: OnFeedAdapterChildClickListener
    ) {
        (binding.recyclerView.adapter as FeedAdapter).apply {
            setOnAdapterClickListener(listener)
            setOnAdapterChildClickListener(childListener)
        }
    }

    override fun setOnAuthorClickListener(listener: OnAuthorClickListener) {
        (binding.recyclerView.adapter as FeedAdapter).apply {
            setOnAuthorClickListener(listener)
        }
    }

    override fun setViewVisibleForAdsRequest(viewVisible: Boolean) {
        (binding.recyclerView.adapter as FeedAdapter).setFragmentIsInView(viewVisible)
    }

    override fun setOnClickPlaylistListener(onClick: () -> Unit) {
        // The safe calls make this a silent no-op before inflate or after dispose, instead of
        // throwing like the methods that use binding.
        viewBinding?.playlist?.root?.setOnClickListener {
            onClick.invoke()
        }
    }

    override fun updateAutoPlayVideoAudioOption(option: VideoAudioSettingOption) {
        feedAdapter.updateAutoPlayVideoAudioSettingOption(option = option)
    }

    /**
     * Only acts when the RecyclerView sits in a ConstraintLayout; otherwise the cast yields null
     * and nothing changes. Reassigning layoutParams applies the new bottom margin: the podcast
     * padding while the mini player shows, the zero dimension otherwise.
     */
    override fun setRecyclerViewPadding(isMiniPlayerVisible: Boolean) {
        binding.recyclerView.let {
            (it.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                val resources = binding.root.context.resources
                val margin = if (isMiniPlayerVisible)
                    resources.getDimensionPixelSize(R.dimen.podcast_list_bottom_padding)
                else
                    resources.getDimensionPixelSize(R.dimen.dimen_0)
                bottomMargin = margin
                it.layoutParams = this
            }
        }
    }

    /**
     * The spinner always starts. A stored time of 0 means no refresh was recorded for this
     * section, so the banner stays hidden in that case.
     */
    open fun showRefreshLayout(view: View, sectionFeed: String) {
        binding.swipeRefreshLayout.isRefreshing = true
        val time = refreshTimeRepo.getSectionFeedRefreshTime(sectionFeed)
        if (time != 0L) {
            binding.refreshLayout.updatedTime.text =
                refreshTimeRepo.getRefreshTimeString(view.context, time)
            binding.refreshLayout.root.visibility = View.VISIBLE
        }
    }

    override fun setToolbar(view: View) {
        with(binding.toolbar) {
            visibility = View.VISIBLE
            addView(view)
        }
    }

    override fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
    }

    override fun changeState(state: SectionFeedView.State) {
        when (state) {
            is SectionFeedView.State.RenderData -> {
                // Data is loaded first; then the spinner and banner are cleared and the current
                // time is saved as this section's refresh time for the next pull-to-refresh
                // banner. The playlist button is only ever shown here, never hidden.
                loadCompleteView(
                    list = state.data,
                    childPosition = state.childPosition,
                    sectionFeed = state.sectionFeed,
                    sectionFragmentType = state.sectionFragmentType,
                    )
                with(binding) {
                    swipeRefreshLayout.isRefreshing = false
                    refreshLayout.root.visibility = View.GONE
                    refreshTimeRepo.saveSectionFeedRefreshTime(
                        sectionFeed = state.sectionFeed,
                        value = Calendar.getInstance().timeInMillis,
                    )
                    if (state.isMediaPodcast){
                        viewBinding?.playlist?.root?.visibility = View.VISIBLE
                    }
                }
            }

            is SectionFeedView.State.Error -> {
                // Stops both loading indicators and delegates error display; the adapter keeps
                // whatever items it already had.
                with(binding) {
                    swipeRefreshLayout.isRefreshing = false
                    shimmerSectionFeedView.visibility = View.GONE
                    commonErrorHandler.handle(binding.root.context, state.ex)
                }
            }

            is SectionFeedView.State.LoadingData -> {
                // Nothing happens while the shimmer is already visible. On a first load, with no
                // refresh in progress, the shimmer starts. During a pull-to-refresh the time
                // banner is shown instead, except in the isSTPub and isZBPub builds. Here this is
                // the root view handed to showRefreshLayout.
                with(binding.root) {
                    val sectionFeed = state.sectionFeed
                    if (binding.shimmerSectionFeedView.visibility != View.VISIBLE) {
                        if (!binding.swipeRefreshLayout.isRefreshing) {
                            binding.shimmerSectionFeedView.beginShimmer()
                        } else if(!BuildConfigProvider.isSTPub() && !BuildConfigProvider.isZBPub()) {
                            showRefreshLayout(this, sectionFeed)
                        }
                    }
                }
            }

            is SectionFeedView.State.EndOfFeed -> {
                val recyclerView = binding.recyclerView
                val adapter = recyclerView.adapter as FeedAdapter
                val feeds = adapter.feedDataList
                // Appends a single full-width END_OF_FEED item at most once: [A, B] becomes [A, B,
                // END], and a repeated EndOfFeed state sees END last and does nothing. An empty
                // list gets no end card.
                if (feeds.isNotEmpty() && feeds.last().type != CardType.END_OF_FEED) {
                    //We add an end card feed type
                    val cardData = listOf(CardData(columnSpan = CardColumnSpan.FULL_WIDTH.toInt()))
                    val feedItemWithEndOfCard = FeedData(
                        type = CardType.END_OF_FEED,
                        listData = cardData
                    )
                    adapter.addItem(feedItemWithEndOfCard)
                }
            }
            else -> {
                //Nothing to do here
            }
        }
    }

    /**
     * The page derived from childPosition and the fragment type is set on the adapter before any
     * data arrives, and the podcast use case receives the list before the adapter does. Autoplay
     * is marked uninitialized before setAll gets the whole list, and the shimmer is hidden last.
     */
    open fun loadCompleteView(
        list: List<FeedData>,
        childPosition: Int,
        sectionFragmentType: SectionFragmentType,
        sectionFeed: String = ""
    ) {
        with(binding) {
            val adapter = recyclerView.adapter as FeedAdapter
            val page = Utils.getPageValue(childPosition, sectionFragmentType)
            adapter.setPage(page)
            podcastQueuedDownloadUseCase.insertDownloadedPodcast(
                fragmentType = sectionFragmentType,
                childPosition = childPosition,
                list = list,
                sectionFeed = sectionFeed
            )
            (recyclerView.adapter as FeedAdapter).apply {
                updateAutoPlayInitialized(false)
                setAll(list)
            }
            shimmerSectionFeedView.visibility = View.GONE

        }
    }

    /**
     * Throws NullPointerException outside the window from inflate to dispose; use viewBinding with
     * safe calls where that window is not guaranteed.
     */
    val binding: FragmentSectionFeedBinding
        get() = viewBinding!!
}
