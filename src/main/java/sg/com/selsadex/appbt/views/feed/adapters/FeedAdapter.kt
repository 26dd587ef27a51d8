/*
 * Feeds a RecyclerView from a list of FeedData rows: each row's CardType ordinal is its view type,
 * and an injected factory builds the matching holder with the adapter's current listeners. Binding
 * branches by holder kind: carousels get a pager or list state kept per position, portrait video
 * carousels get CardData rebuilt from item videos, ad rows reuse a retained banner with the same
 * ad unit id, and other rows get search term, stocks background and first-card autoplay data.
 * Partial rebinds carry bookmark, ad-request and podcast payloads. Listeners and page info must be
 * set before holders are created, since they are handed over only in onCreateViewHolder, while
 * setViewVisible and setFragmentIsInView gate video and ad behaviour.
 */
package sg.com.selsadex.appbt.views.feed.adapters

import android.os.Build
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.recyclerview.widget.RecyclerView
import com.google.accompanist.pager.PagerState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.findPositions
import sg.com.selsadex.appbt.domains.updateBookmark
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.appbt.domains.listeners.OnAdsListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.author.OnAuthorClickListener
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase
import sg.com.selsadex.appbt.views.feed.FeedVisibleVideoViewsHandler
import sg.com.selsadex.appbt.views.feed.viewholders.AdsViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.BaseCardViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.BasePodcastItemViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.BaseViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.ComposeCarouselViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.MoreOnTopicViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.PortraitVideoCarousalViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.SmallCarouselComposeViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.StVideoViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.WebViewViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.viewholderfactory.BaseViewHolderFactory
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.FireAdsRequestVisitor
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ScrollChildVisitor
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.appbt.views.webView.WebViewCallback
import sg.com.selsadex.moduleads.BannerAdsView
import sg.com.selsadex.platformdata.enums.cards.ItemType
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.AutoPlayVideoData
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.platformdata.models.cards.PreviewItem
import sg.com.selsadex.platformdata.models.cards.VideoData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.uikit.main.ui.recylerview.CommonRecyclerView

open class FeedAdapter : RecyclerView.Adapter<BaseViewHolder>(), KoinComponent {

    /**
     * These listeners are read only when a holder is built, so assigning a new one later does not
     * reach holders that already exist.
     */
    var clickListener: OnFeedAdapterClickListener? = null
    var childClickListener: OnFeedAdapterChildClickListener? = null
    var authorClickListener: OnAuthorClickListener? = null
    private var podcastListener: PodcastListener? = null
    var webCallback: WebViewCallback? = null
    private var searchTerm: String? = null
    private var applyStocksBackground: Boolean = false
    /**
     * Tracks whether the fragment is showing; it decides whether unmatched ad rows request ads on
     * bind and stops setFragmentIsInView from re-notifying while already in view.
     */
    private var fragmentIsInView: Boolean = false
    /**
     * Set through setViewVisible; it gates autoplay updates and video disposal on detach, and is
     * copied into the first card's AutoPlayVideoData.
     */
    private var viewVisible: Boolean = false
    /**
     * Once true, row 0 no longer gets fresh autoplay data on rebind until
     * updateAutoPlayInitialized(false) is called.
     */
    private var autoPlayInitialized: Boolean = false
    var pageInfo: String = ""
    /**
     * The default listener keeps each banner a holder hands over on destroy, so a later bind of a
     * row with the same ad unit id attaches that banner rather than taking the request path.
     */
    var onAdsListener: OnAdsListener = object : OnAdsListener {
        override fun onDestroyBanner(adsBanner: BannerAdsView) {
            adsBanners.add(adsBanner)
        }
    }
    private val videoHandler: FeedVisibleVideoViewsHandler by inject()
    open val viewHolderFactory by inject<BaseViewHolderFactory>()

    val feedDataList = ArrayList<FeedData>()
    /**
     * Insertion order is kept and the same banner is never held twice; when binding, the first
     * banner with a matching ad unit id wins.
     */
    private val adsBanners: LinkedHashSet<BannerAdsView> = linkedSetOf()
    /**
     * Autoplay starts muted until updateAutoPlayVideoAudioSettingOption supplies another option.
     */
    private var autoPlayVideoAudioSettingOption: VideoAudioSettingOption = VideoAudioSettingOption.MUTE_VOLUME
    /**
     * Maps a video id to its stored playhead; ids not present fall back to 0.
     */
    private var videoPlayheadList = mapOf<String, Long>()
    private val autoplayUseCase: SettingsVideoAutoplayUseCase by inject()


    fun addItem(data: FeedData) {
        feedDataList.add(data)
        // Only the new last index is notified, e.g. with 3 rows the added row is inserted at index
        // 3.
        notifyItemInserted(feedDataList.size - 1)
    }

    /**
     * Picks rows holding any bookmarked item, clears the local flags only on rows with more than
     * one item, then sends the first list item's article id through updateBookmark(id, false),
     * which finds and re-notifies every matching position.
     */
    fun clearAllBookmarks() {
        val feedsWithBookmark = feedDataList
            .filter { it.listData.isNotEmpty() && it.listData.any { it.isBookmark } }

        feedsWithBookmark.forEach { data ->
            val articleData = data.listItems[0].articleData
            if (data.listData.size > 1)
                data.listData.forEach { it.isBookmark = false }

            articleData?.let { updateBookmark(it.id, false) }
        }
    }

    /**
     * After this, ad rows bound later find no retained banner; the podcast listener is cleared
     * only for holders built afterwards.
     */
    open fun dispose() {
        adsBanners.forEach { it.destroy() }
        adsBanners.clear()
        podcastListener = null
    }

    /**
     * Empty rows take the default span; otherwise the first item's columnSpan decides the whole
     * row.
     */
    fun getItemColumnSpan(position: Int): Int {
        return if (feedDataList[position].listData.isEmpty()) CardColumnSpan.DEFAULT.toInt()
        else feedDataList[position].listData[0].columnSpan
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Video views are released while the adapter still has the RecyclerView, before the base
        // detach runs.
        videoHandler.disposeVideoViews(recyclerView)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun setAll(temp: List<FeedData>) {
        feedDataList.clear()
        feedDataList.addAll(temp)
        // A full refresh; carousel states keyed by position are not cleared here.
        notifyDataSetChanged()
    }

    /**
     * Work happens only on the switch from out of view to in view: each ADS row whose ad unit id
     * matches a retained banner gets a FireAdsRequest payload, the rest get a full rebind. E.g. ad
     * rows at 2 and 7 with a banner kept for row 2's unit: row 2 gets the payload, row 7 rebinds
     * and requests.
     */
    fun setFragmentIsInView(inView: Boolean) {
        if (inView) {
            if (!fragmentIsInView) {
                feedDataList.forEachIndexed { i, feedData ->
                    if (feedData.type == CardType.ADS) {
                        var shouldNotify = true
                        for (adsBanner in adsBanners) {
                            if (adsBanner.getAdUnitId() == feedData.listItems[0].advertisementData?.adUnitId) {
                                // One payload is sent per matching banner, so several banners
                                // sharing a unit id notify the row several times.
                                notifyItemChanged(i, FireAdsRequestVisitor.FireAdsRequest())
                                shouldNotify = false
                            }
                        }
                        if (shouldNotify) {
                            notifyItemChanged(i)
                        }
                    }
                }
            }
            fragmentIsInView = true
        } else {
            fragmentIsInView = false
            // Leaving view destroys the retained banners, so the next return into view rebinds
            // every ad row.
            dispose()
        }
    }

    fun setOnAdapterChildClickListener(listener: OnFeedAdapterChildClickListener) {
        this.childClickListener = listener
    }

    fun setOnAdapterClickListener(listener: OnFeedAdapterClickListener) {
        this.clickListener = listener
    }

    fun setOnAuthorClickListener(listener: OnAuthorClickListener) {
        this.authorClickListener = listener
    }

    fun setPage(text: String) {
        this.pageInfo = text
    }

    fun setPodcastListener(listener: PodcastListener) {
        this.podcastListener = listener
    }

    fun setWebViewCallback(callback: WebViewCallback) {
        this.webCallback = callback
    }

    /**
     * stops all visible videos, or disposes the video views on older Android versions
     */
    fun stopVideosOnPause(firstVisiblePosition: Int, lastVisiblePosition: Int, recyclerView: CommonRecyclerView) {
        // Above API 27 only the visible range is stopped; on API 27 and below all video views are
        // disposed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            videoHandler.stopAllVisibleVideos(firstVisiblePosition, lastVisiblePosition, recyclerView)
        } else {
            videoHandler.disposeVideoViews(recyclerView)
        }
    }

    fun updateAutoPlayVideoAudioSettingOption(option: VideoAudioSettingOption) {
        autoPlayVideoAudioSettingOption = option
    }

    fun updateBookmark(articleId: String, status: Boolean) {
        // Each found position is a pair: the first value is the row index to notify and the second
        // is sent as the child position, letting the holder update one child without a full
        // rebind.
        feedDataList.findPositions(articleId).forEach {
            feedDataList.updateBookmark(it, status)
            notifyItemChanged(it.first, ScrollChildVisitor.ChildPositionChanged(it.second))
        }
    }

    fun updatePodcast(state: PodcastPlayerState) {
        // Pause and Playing set isPlaying on the incoming object itself; any state other than the
        // four listed yields null and nothing changes.
        val podcast: PodcastData? = when (state) {
            is PodcastPlayerState.Buffering -> state.data
            is PodcastPlayerState.Pause -> state.data.also { it.isPlaying = false }
            is PodcastPlayerState.Playing -> state.data.also { it.isPlaying = true }
            is PodcastPlayerState.Ended -> state.data
            else -> null
        }
        podcast?.let {
            feedDataList.forEachIndexed { index, feedData ->
                if (feedData.listData.getOrNull(0)?.podcastData == podcast) {
                    if (state is PodcastPlayerState.Pause) {
                        // On pause the incoming data takes the row's queued flag, which would
                        // otherwise be lost when the next line replaces the row's data.
                        podcast.isQueued = feedData.listData[0].podcastData.isQueued
                    }
                    feedData.listData[0].podcastData = podcast
                    // The state is the payload, so podcast holders rebind through the partial path
                    // instead of a full bind.
                    notifyItemChanged(index, state)
                }
            }
        }
    }

    fun updateVideoPlayheadList(list: Map<String, Long>) {
        videoPlayheadList = list
    }

    fun updateVisibleAdapterPosition(
        firstVisiblePosition: Int,
        lastVisiblePosition: Int,
        recyclerView: CommonRecyclerView
    ) {
        // only update visible adapter position while the view is visible
        if(!viewVisible){
            return
        }
        // The handler returns positions mapped to a flag: true plays only if the autoplay setting
        // is on, false always stops. E.g. {3: true, 5: false} with autoplay enabled plays position
        // 3 from its stored playhead and sends playVideo false to 5; positions with no attached
        // holder are skipped.
        videoHandler.getVideoPositionsForAutoPlay(firstVisiblePosition, lastVisiblePosition, recyclerView)
            ?.let { autoPlayPositions ->
                autoPlayPositions.forEach {
                    // getting the view holder at the recyclerview position
                    recyclerView.findViewHolderForAdapterPosition(it.key)?.let { viewHolder ->
                        if (viewHolder is BaseCardViewHolder) {
                            if (viewHolder.isAutoplayView()) {
                                val autoPlayOn = if(it.value){
                                    autoplayUseCase.isVideoAutoplayEnabled()
                                }else{
                                    false
                                }

                                // The playhead comes from the row's first item's video id,
                                // defaulting to 0 when the row, item, video or stored entry is
                                // missing.
                                val playhead =
                                feedDataList.getOrNull(it.key)?.let { data ->
                                    data.listData.getOrNull(0)?.videoData?.videoId?.let { videoId ->
                                        videoPlayheadList[videoId]
                                    }
                                } ?: 0L
                                viewHolder.updateVisibleAutoplayVideoView(
                                    AutoPlayVideoData(
                                        audioSettingOption = autoPlayVideoAudioSettingOption,
                                        videoPlayheadPosition = playhead,
                                        playVideo = autoPlayOn
                                    )
                                )
                            }
                        }
                    }
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The int view type is turned back into a CardType; the listeners, page info and ads
        // listener in effect at this moment go to the new holder.
        return viewHolderFactory.make(
            CardType.toType(viewType),
            parent,
            clickListener,
            childClickListener,
            pageInfo,
            onAdsListener,
            authorClickListener,
            webCallback,
            podcastListener
        )
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        // Video views are disposed on detach only while the view is visible.
        if (viewVisible) {
            videoHandler.disposeVideoView(holder)
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = feedDataList[position]
        if (holder is ComposeCarouselViewHolder) {
            (carouselStates.getOrPut(position) { PagerState(0) } as? PagerState)?.let {
                holder.pagerState = it
            }
        } else if (holder is SmallCarouselComposeViewHolder) {
            (carouselStates.getOrPut(position) { LazyListState() } as? LazyListState)?.let {
                holder.lazyListState = it
            }
        }

        if (holder is MoreOnTopicViewHolder){
            // The title is set before the generic path below, which this holder still goes
            // through.
            holder.title = feedDataList[position].styleData.title
        }

        if (holder is PortraitVideoCarousalViewHolder) {
            val pagerState = carouselStates.getOrPut(position) { PagerState(0) } as? PagerState
            pagerState?.let {
                holder.pagerState = it
            }
            // Only items with video data are kept, each rebuilt as a CardData with its duration
            // cut to Int; this branch returns early and skips search, background and content
            // description.
            val portraitVideoList = data.listItems
                .filter { it.videoData != null }
                .map{
                    CardData(videoData = VideoData(
                        videoId = it.videoData!!.id,
                        title = it.videoData!!.title,
                        poster = it.videoData!!.poster,
                        previewItem = PreviewItem(
                            it.videoData!!.previewItem.type,
                            it.videoData!!.previewItem.url
                        ),
                        duration = it.videoData!!.duration.toInt()
                    ))
                }
            holder.bind(portraitVideoList.toList())
            return
        }

        if(holder is StVideoViewHolder){
            // Only the first item is bound and an empty row binds nothing; the generic steps below
            // are skipped.
            if (data.listData.isNotEmpty()) {
                holder.bind(data.listData[0])
            }
            return
        }

        // The search query is pushed only when a term is set; a null term leaves the holder
        // untouched.
        searchTerm?.let {
            holder.setSearchQuery(it)
        }
        holder.setCardDataListExtra(data)
        holder.applyStocksBackground = applyStocksBackground
        if (data.type != CardType.ADS) {
            // on first load, first video card, check if autoplay is enabled and video exists
            val dataList = data.listData
            // Autoplay data is built once, for the first bind of row 0, when its first item is an
            // autoplay video with a non-empty id.
            if (position == 0) {
                if (!autoPlayInitialized) {
                    if (dataList.isNotEmpty()) {
                        dataList.getOrNull(0)?.let {
                            if (it.type == ItemType.AUTOPLAY_VIDEO.value) {
                                if (it.videoData!!.videoId.isNotEmpty()) {
                                    // The flag is set first, so later rebinds of row 0 keep the
                                    // AutoPlayVideoData stored on the item.
                                    updateAutoPlayInitialized(true)
                                    val autoPlayOn = autoplayUseCase.isVideoAutoplayEnabled()
                                    val videoId = it.videoData!!.videoId
                                    val autoPlayPlayhead = videoPlayheadList[videoId] ?: 0L
                                    // Positional arguments: autoplay setting, current visibility,
                                    // audio option, stored playhead.
                                    it.autoPlayVideoData = AutoPlayVideoData(
                                        autoPlayOn,
                                        viewVisible,
                                        autoPlayVideoAudioSettingOption,
                                        autoPlayPlayhead
                                    )
                                }
                            }
                        }
                    }
                }
            }

            holder.bind(data.listData)
        } else {
            // A retained banner with the row's ad unit id is reattached; otherwise the holder
            // binds and requests ads only if the fragment is in view. Both casts rely on ADS rows
            // always producing an AdsViewHolder.
            var adsBound = false
            for (adsBanner in adsBanners) {
                if (adsBanner.getAdUnitId() == data.listItems[0].advertisementData?.adUnitId) {
                    (holder as AdsViewHolder).bindAds(adsBanner)
                    adsBound = true
                    break
                }
            }
            if (!adsBound) {
                (holder as AdsViewHolder).setRequestAdsOnBind(fragmentIsInView).bind(data.listData)
            }
        }

        if (holder !is AdsViewHolder && holder !is WebViewViewHolder) {
            data.listData.firstOrNull()?.let { listData ->
                if (listData.type.isNotBlank()) {
                    // E.g. an item type "x" at position 4 gives the description "x_4"; ad and web
                    // view holders are left without one.
                    holder.itemView.contentDescription = "${listData.type}_$position"
                }
            }
        }
    }

    // Optimisation for partial changes
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {

        // No payloads means a full bind through the base class.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else
            for (payload in payloads) {
                // Each payload is handled in turn: a child position change does a full bind and
                // then passes the whole payload list to the visitor, once per such payload; an ad
                // request only visits; podcast states rebind podcast holders and are ignored by
                // others; unknown payloads fall back to a full bind.
                when (payload) {
                    is ScrollChildVisitor.ChildPositionChanged -> {
                        super.onBindViewHolder(holder, position, payloads)
                        holder.accept(ScrollChildVisitor(payloads))

                    }

                    is FireAdsRequestVisitor.FireAdsRequest -> {
                        holder.accept(FireAdsRequestVisitor(payloads))
                    }

                    is PodcastPlayerState -> {
                        if (holder is BasePodcastItemViewHolder) {
                            when (payload) {
                                is PodcastPlayerState.Buffering -> holder.bind(feedDataList[position].listData)
                                is PodcastPlayerState.Pause -> holder.bind(feedDataList[position].listData)
                                is PodcastPlayerState.Playing -> holder.bind(feedDataList[position].listData)
                                is PodcastPlayerState.Ended -> holder.bind(feedDataList[position].listData)
                                else -> {
                                    // do nothing
                                }
                            }
                        }
                    }

                    else -> {
                        super.onBindViewHolder(holder, position, payloads)
                    }
                }
            }
    }

    override fun getItemCount(): Int {
        return feedDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, so ordinals must stay aligned with what
        // onCreateViewHolder decodes.
        return feedDataList[position].type.ordinal
    }

    fun setSearchTerm(text: String?) {
        this.searchTerm = text
    }

    fun setStocksBackground() {
        // One-way switch; only holders bound afterwards pick up the background.
        this.applyStocksBackground = true
    }

    fun setViewVisible(isResumed: Boolean) {
        // The caller passes whether the host is resumed; see viewVisible for what it gates.
        this.viewVisible = isResumed
    }

    fun updateAutoPlayInitialized(value: Boolean) {
        // Passing false lets row 0 rebuild its autoplay data on its next bind.
        this.autoPlayInitialized = value
    }

    /**
     * Holds a PagerState or LazyListState per adapter position; entries are keyed by position, not
     * by item, and live as long as the adapter.
     */
    private val carouselStates = mutableMapOf<Int, Any>()
}
