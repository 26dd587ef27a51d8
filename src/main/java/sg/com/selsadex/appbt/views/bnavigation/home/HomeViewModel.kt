/*
 * Drives the home feed screen: it starts loading the feed on creation and publishes progress and
 * results as HomeAction values on a LiveData that views observe. Feed requests go through
 * FeedDataLoader into one HomeFeedDataLoaderObserver, which is built with both the action LiveData
 * and feedDataStore. The FeedDataProvider methods then read articles and cards straight from that
 * store. Bookmark clicks send analytics, flag the card and hand off to BookmarksUseCase. Bookmark
 * reloads flow through BookmarksLoadObserver into a second LiveData. Analytics callbacks and
 * podcast playback are passed on to injected collaborators.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigManager
import sg.com.selsadex.appbt.domains.listeners.OnAnalyticClickedListener
import sg.com.selsadex.appbt.domains.listeners.PodcastEpisodePlayer
import sg.com.selsadex.appbt.utils.WelredorPageTracker
import sg.com.selsadex.appbt.utils.isNetworkAvailable
import sg.com.selsadex.appbt.views.bnavigation.FeedDataProvider
import sg.com.selsadex.appbt.views.bnavigation.home.observers.BookmarksObserver
import sg.com.selsadex.appbt.views.bnavigation.home.observers.BookmarksUpdateObserver
import sg.com.selsadex.appbt.views.bnavigation.home.rxobservers.HomeFeedDataLoaderObserver
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionAnalyticsManager
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.appbt.views.bookmarks.BookmarkAction
import sg.com.selsadex.appbt.views.bookmarks.BookmarksLoadObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarksUseCase
import sg.com.selsadex.appbt.views.bookmarks.OnBookmarksListener
import sg.com.selsadex.appbt.views.bookmarks.model.BookmarkDataStore
import sg.com.selsadex.appbt.views.feed.FeedDataLoader
import sg.com.selsadex.appbt.views.feed.models.ArticleInfo
import sg.com.selsadex.appbt.views.feed.models.FeedDataStoreImpl
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.PodcastEpisodeData

class HomeViewModel(
        private val feedDataLoader: FeedDataLoader,
        private val bookmarksUseCase: BookmarksUseCase,
        bookmarkDataStore: BookmarkDataStore,
        private val analyticManager: BaseHomeAnalyticManager,
        private val feedDataStore: FeedDataStoreImpl,
        private val onAnalyticClickedListener: OnAnalyticClickedListener,
        private val remoteConfigManager: RemoteConfigManager,
        private val podcastPlayHandler: PodcastPlayHandler,
        private val playSectionAnalyticsManager: PlaySectionAnalyticsManager,
) : ViewModel(), FeedDataProvider, OnBookmarksListener, OnAnalyticClickedListener, PodcastEpisodePlayer {

    /**
     * Private and mutable, so views can only observe it through observeLiveDataAction. Values are
     * set here only to Loading or LoadFeedError; other states come from the observer that shares
     * this instance.
     */
    private val homeActionLiveData = MutableLiveData<HomeAction>()
    /**
     * One observer instance serves both load and pullRefresh, so results from either path land in
     * the same LiveData and store.
     */
    private val homeFeedDataLoaderObserver = HomeFeedDataLoaderObserver(homeActionLiveData, feedDataStore)

    private val bookmarkActionLiveData = MutableLiveData<BookmarkAction>()
    /**
     * bookmarkDataStore is a plain constructor parameter, so this is its only use.
     */
    private val bookmarksLoadObserver = BookmarksLoadObserver(bookmarkActionLiveData, bookmarkDataStore)

    /**
     * A feed request is already under way once construction ends. A view that observes later still
     * gets the latest HomeAction, because LiveData delivers the current value to a newly active
     * observer.
     */
    init {
        load()
    }

    fun load() {
        // Loading is emitted before the request starts, so the UI shows progress before any
        // result. setValue must be called on the main thread.
        homeActionLiveData.value = HomeAction.Loading
        feedDataLoader.loadFeed(homeFeedDataLoaderObserver)
    }

    /**
     * Returns the store's list as it stands, so the result changes whenever the store is
     * repopulated.
     */
    override fun getArticles(): List<ArticleInfo> {
        return feedDataStore.articleInfoList
    }

    override fun getCardItem(parentPosition: Int, childPosition: Int): CardItem? {
        return feedDataStore.getCardItem(parentPosition, childPosition)
    }

    override fun getFeedData(parentPosition: Int): FeedData? {
        return feedDataStore.getFeedData(parentPosition)
    }

    /**
     * Does nothing if the store has no feed data at parentPosition. listItems and listData are
     * indexed with the same childPosition, so that index must be valid in both lists.
     */
    override fun onBookmarkClick(parentPosition: Int, childPosition: Int) {
        feedDataStore.getFeedData(parentPosition)?.let { feedData ->
            val cardItem = feedData.listItems[childPosition]
            val cardData = feedData.listData[childPosition]
            // Sends the analytics event only when the card carries article data. isBookmark is
            // read before bookmarkAction runs.
            cardItem.articleData?.let { articleData -> analyticManager.sendBookmark(articleData, cardData.isBookmark) }
            // The clicked flag is set before the use case is called, so it is already in place
            // when bookmarkAction runs.
            cardData.isBookmarkClicked = true
            bookmarksUseCase.bookmarkAction(feedData, childPosition)
        }
    }

    /**
     * Each analytics callback here is passed straight to the injected listener. This lets the view
     * model itself stand in wherever an OnAnalyticClickedListener is expected.
     */
    override fun sendCarouselSwiped(position: Int) {
        onAnalyticClickedListener.sendCarouselSwiped(position)
    }

    override fun sendMoreContentClicked(clickCategory: String, position: Int) {
        onAnalyticClickedListener.sendMoreContentClicked(clickCategory, position)
    }

    override fun sendShare(articleData: ArticleData) {
        onAnalyticClickedListener.sendShare(articleData)
    }

    /**
     * Cards without podcast episode data are ignored. For an episode with durationSeconds = 300,
     * the event gets a Duration of 5 minutes plus Duration.ZERO.
     */
    override fun playPodcastEpisode(cardItem: CardItem) {
        cardItem.podcastEpisodeData?.let {
            podcastPlayHandler.play(it.omnyClipId)
            playSectionAnalyticsManager.sendPodcastClickEvent(it.name, AnalyticManager.ClickAction.PLAY, it.durationSeconds.toDuration(
                DurationUnit.SECONDS
            ), Duration.ZERO)
        }
    }

    internal fun observeBookmarkUpdateLiveData(lifecycleOwner: LifecycleOwner, observer: BookmarksUpdateObserver) {
        bookmarksUseCase.observeBookmarkUpdateLiveData(lifecycleOwner, observer)
    }

    internal fun observeLiveDataAction(bicycle: LifecycleOwner, homeActionObserver: Observer<HomeAction>) {
        homeActionLiveData.observe(bicycle, homeActionObserver)
    }

    internal fun observeBookmarksActionLiveData(lifecycleOwner: LifecycleOwner, observer: BookmarksObserver) {
        bookmarkActionLiveData.observe(lifecycleOwner, observer)
    }

    /**
     * When offline, only LoadFeedError is emitted, with the localized disconnect text as the
     * Throwable message; neither the refresh nor the remote config fetch runs. When online, it
     * uses refreshFeed rather than loadFeed and then fetches remote config.
     */
    internal fun pullRefresh(context: Context) {
        if (context.isNetworkAvailable()) {
            homeActionLiveData.value = HomeAction.Loading
            feedDataLoader.refreshFeed(homeFeedDataLoaderObserver)
            fetchRemoteConfig()
        } else {
            homeActionLiveData.value = HomeAction.LoadFeedError(Throwable(context.getString(R.string.network_disconnect_message)))
        }
    }

    internal fun sendScreenView() {
        analyticManager.sendScreenView()
    }

    internal fun sendWelredorPageView(pageTracker: WelredorPageTracker) {
        analyticManager.sendWelredorPageView(pageTracker)
    }

    internal fun fetchRemoteConfig() {
        remoteConfigManager.fetchRemoteConfig()
    }

    /**
     * Results reach bookmarksLoadObserver, which feeds bookmarkActionLiveData, the LiveData that
     * observeBookmarksActionLiveData exposes.
     */
    internal fun updateFeedBookmarks() {
        bookmarksUseCase.getBookmarkedArticles(bookmarksLoadObserver)
    }
}
