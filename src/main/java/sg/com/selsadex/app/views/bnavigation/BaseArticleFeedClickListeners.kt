package sg.com.selsadex.app.views.bnavigation

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.views.bnavigation.play.OnPodcastActionsListener
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastDownloadCallback
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.appbt.domains.ArticleShare
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.bnavigation.FeedClickEvent
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentFactory
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.bookmark.OnBookmarksListener
import sg.com.selsadex.platformdata.analytics.OnAnalyticClickedListener
import sg.com.selsadex.platformdata.interfaces.FeedDataProvider
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * The feed's card clicks: a card opens its article, its category opens that section's feed, share
 * shares the article, and bookmark and podcast actions go to their listeners. Each subclass says
 * how a section feed is opened.
 */
abstract class BaseArticleFeedClickListeners(
    private val baseFragment: BaseFragment,
    private val feedDataProvider: FeedDataProvider,
    private val bookmarkClickListener: OnBookmarksListener,
    private val analyticListener: OnAnalyticClickedListener,
    private val feedClickEvent: FeedClickEvent = FeedClickEvent.SECTION_FEED_LISTING,
    private val podcastClickListener: OnPodcastActionsListener? = null
) : OnFeedAdapterClickListener, OnFeedAdapterChildClickListener, KoinComponent {

    protected val analyticHelper: AnalyticHelper by inject()
    protected val sectionFeedFragmentFactory: SectionFeedFragmentFactory by inject()
    protected val sectionFooterSubscriberClickListener: SectionFooterSubscriberClickListener by inject()
    protected val articleShare = ArticleShare()
    private val activityLauncher: ActivityLauncher by inject()

    abstract fun startFragment(section: Section, feedType: FeedType)

    /**
     * Opens the article among the feed's articles, so the reader can swipe to its neighbours.
     */
    protected fun navigate(articleData: ArticleData, from: String = From.LISTING.value) {
        baseFragment.context?.let {
            activityLauncher.launchArticleDetail(it, articleData.id, feedDataProvider.getArticles(), from)
        }
    }

    override fun rootClicked(position: Int) {
        feedDataProvider.getCardItem(position)?.articleData?.let { navigate(it) }
    }

    override fun rootClicked(parentPosition: Int, childPosition: Int) {
        feedDataProvider.getCardItem(parentPosition, childPosition)?.articleData?.let { navigate(it) }
    }

    override fun categoryClicked(position: Int) {
        feedDataProvider.getCardItem(position)?.articleData?.let { startFragment(it.section, FeedType.CATEGORY) }
    }

    override fun categoryClicked(parentPosition: Int, childPosition: Int) {
        feedDataProvider.getCardItem(parentPosition, childPosition)?.articleData?.let {
            startFragment(it.section, FeedType.CATEGORY)
        }
    }

    override fun bookmarkClicked(position: Int) {
        bookmarkClickListener.onBookmarkClick(position)
    }

    override fun bookmarkClicked(parentPosition: Int, childPosition: Int) {
        bookmarkClickListener.onBookmarkClick(parentPosition, childPosition)
    }

    override fun shareClicked(position: Int) {
        share(position, feedDataProvider.getCardItem(position))
    }

    override fun shareClicked(parentPosition: Int, childPosition: Int) {
        share(parentPosition, feedDataProvider.getCardItem(parentPosition, childPosition))
    }

    private fun share(position: Int, cardItem: CardItem?) {
        val articleData = cardItem?.articleData ?: return
        baseFragment.context?.let {
            articleShare.share(it, articleData.articleUrl, title = articleData.title)
            analyticListener.sendShare(articleData, feedDataProvider.getFeedData(position)?.type, position)
        }
    }

    override fun videoPlayerClicked(position: Int) {
        videoPlayerClicked(position, 0L)
    }

    /**
     * A video card opens its article, where the video plays on from playbackPosition.
     */
    open fun videoPlayerClicked(position: Int, playbackPosition: Long) {
        rootClicked(position)
    }

    override fun reelsVideoPlayerClicked(position: Int) {
        rootClicked(position)
    }

    override fun podcastShareClicked(position: Int) {
        shareClicked(position)
    }

    override fun podcastPlayClicked(position: Int) {
        podcastClickListener?.onPodcastPlay(position)
    }

    override fun podcastAddToQueueClicked(position: Int, listener: PodcastUpdateCallback) {
        podcastClickListener?.onPodcastAddQueue(position, listener)
    }

    override fun podcastDownloadClicked(position: Int, listener: PodcastDownloadCallback) {
        podcastClickListener?.onPodcastDownload(position, listener)
    }

    override fun onPodcastHorizontalPlayClicked(position: Int, type: PodcastType) {
        podcastClickListener?.onPodcastHorizontalItemPlay(position, type, null)
    }

    override fun carouselSwiped(position: Int) {
        analyticListener.sendCarouselSwiped(position)
    }
}
