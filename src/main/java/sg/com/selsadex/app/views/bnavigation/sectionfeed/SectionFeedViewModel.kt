package sg.com.selsadex.app.views.bnavigation.sectionfeed

import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.MobileBannerResponse
import sg.com.selsadex.app.data.source.remote.NewsTickerResponse
import sg.com.selsadex.app.data.source.remote.Resource
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.UnknownHostException
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.analytic.SectionFeedAnalyticManager
import sg.com.selsadex.app.analytic.TaggingParam
import sg.com.selsadex.app.data.repository.ArticleRepository
import sg.com.selsadex.app.data.repository.ZaobaoApiRepository
import sg.com.selsadex.app.domains.UserAnonymousException
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.FirebaseInstanceProvider
import sg.com.selsadex.app.domains.listeners.PodcastEpisodePlayer
import sg.com.selsadex.appbt.domains.usecases.BasePodcastFeaturesManager
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.utils.isNetworkAvailable
import sg.com.selsadex.app.views.AuthorAnalyticManager
import sg.com.selsadex.app.views.author.AuthorParam
import sg.com.selsadex.app.views.bnavigation.home.observers.BookmarksObserver
import sg.com.selsadex.app.views.bnavigation.home.observers.BookmarksUpdateObserver
import sg.com.selsadex.app.views.bnavigation.play.OnPodcastActionsListener
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionAnalyticsManager
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStore
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastManager
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastDownloadCallback
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.app.views.bnavigation.sectionfeed.rxobservers.SectionFeedDataLoaderObserver
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedTrackerUseCase
import sg.com.selsadex.app.views.bookmarks.BookmarksUseCase
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.views.keywords.KeywordSaveState
import sg.com.selsadex.appbt.views.keywords.KeywordValidationState
import sg.com.selsadex.appbt.views.keywords.listeners.KeywordItemClickListener
import sg.com.selsadex.appbt.views.keywords.observers.KeywordResponseObserver
import sg.com.selsadex.appbt.views.keywords.observers.KeywordsLiveDataDeleteResponseObserverImpl
import sg.com.selsadex.appbt.views.keywords.observers.KeywordsLiveDataPostResponseObserverImpl
import sg.com.selsadex.app.views.feed.FeedDataLoader
import sg.com.selsadex.app.views.feed.models.FeedDataStoreImpl
import sg.com.selsadex.appbt.views.keywords.analytics.KeywordAnalyticManager
import sg.com.selsadex.appbt.domains.AnalyticManager.ClickAction
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.bookmark.OnBookmarksListener
import sg.com.selsadex.ui.bookmark.observers.BookmarksLoadObserver
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.bookmarks.BookmarkAction
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platformdata.analytics.AnalyticsConstantsProvider
import sg.com.selsadex.platformdata.analytics.OnAnalyticClickedListener
import sg.com.selsadex.platformdata.interfaces.FeedDataProvider
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.bookmark.BookmarkDataStore
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.ContentRecommendationsRequest
import sg.com.selsadex.platformdata.models.network.Pagination
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.podcast.callbacks.PodcastControlsListener
import sg.com.selsadex.podcast.data.model.PodcastType
import sg.com.selsadex.usecase.cards.SectionFeedResponseMasseuse
import timber.log.Timber
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType

/**
 * Click analytics are delegated to the supplied OnAnalyticClickedListener. Bookmark and podcast
 * callbacks are handled here.
 */
@Suppress("TooManyFunctions")
open class SectionFeedViewModel(
    private val section: Section,
    isTablet: Boolean,
    private val feedDataLoader: FeedDataLoader,
    private val bookmarksUseCase: BookmarksUseCase,
    private val bookmarkDataStore: BookmarkDataStore,
    internal val analyticManager: SectionFeedAnalyticManager,
    val feedType: FeedType,
    private val sectionFeed: String,
    internal val taggingParam: TaggingParam,
    private val onAnalyticClickedListener: OnAnalyticClickedListener,
    private val authorParam: AuthorParam = AuthorParam(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val sectionFeedTrackerUseCase: SectionFeedTrackerUseCase? = null,
    internal val articleRepository: ArticleRepository,
    internal val zaobaoApiRepository: ZaobaoApiRepository
) : ViewModel(), KoinComponent, FeedDataProvider, OnBookmarksListener, OnPodcastActionsListener,
    OnAnalyticClickedListener by onAnalyticClickedListener, PodcastEpisodePlayer, KeywordItemClickListener {

    /**
     * Koin resolves these lazily on first access, not at construction.
     */
    private val podcastManager: PodcastManager by inject()
    private val podcastPlayHandler by inject<PodcastPlayHandler>()
    private val playSectionAnalyticsManager by inject<PlaySectionAnalyticsManager>()
    private val podcastDataStore by inject<PodcastDataStore>()
    private val basePodcastFeaturesManager by inject<BasePodcastFeaturesManager>()
    private val authorAnalyticManager by inject<AuthorAnalyticManager>()
    private val analyticsConstantsProvider by inject<AnalyticsConstantsProvider>()
    val loginManager: LoginManager by inject()
    private val firebaseInstanceProvider by inject<FirebaseInstanceProvider>()
    val keywordAnalyticManager: KeywordAnalyticManager by inject()
    internal val sectionFeedResponseMasseuse by inject<SectionFeedResponseMasseuse>()
    private val keywordRepo by inject<KeywordRepo>()
    private val keywordActionStateLiveData = MutableLiveData<KeywordValidationState>()
    private val keywordSaveStateLiveData = MutableLiveData<KeywordSaveState>()

    val liveDataAction = MutableLiveData<SectionFeedAction>()
    private val liveDataVisibleForAdsRequest = MutableLiveData<Boolean>()
    private val feedDataStore = FeedDataStoreImpl()
    /**
     * This observer receives results from feedDataLoader and posts them to liveDataAction. It
     * writes into the same feedDataStore this ViewModel reads.
     */
    var observerFeed = SectionFeedDataLoaderObserver(
        liveDataAction,
        feedDataStore
    )
    private val bookmarksActionLiveData: MutableLiveData<BookmarkAction> = MutableLiveData()
    private val bookmarksLoadObserver =
        BookmarksLoadObserver(bookmarksActionLiveData, bookmarkDataStore)

    internal var nextPageNumber = 1
    /**
     * Page number reported by the last BFF response; reset to 1 when a first-page request starts.
     */
    internal var paginationPage = 1
    /**
     * Opaque next-page token from the BFF paginate block. An empty string means the first page.
     */
    internal var nextPageParams = ""
    /**
     * Set by the initial load and reused by load-more and pull-to-refresh. The two must stay
     * consistent with the feed first loaded.
     */
    private var hasSectionTitle = false
    private var isCategoryView = false

    /**
     * Loading starts at construction, chosen by feedType. Observers attached later receive the
     * latest liveDataAction value.
     */
    init {
        Timber.d(">>> SectionFeedViewModel load: $sectionFeed feedType $feedType isBffEndpoint ${isBffEndpoint()}")
        observerFeed.currentSectionName = taggingParam.name
        // This is set before the when below, so the observer knows the endpoint type before any
        // load result reaches it.
        observerFeed.isBffEndpoint = isBffEndpoint()
        when (feedType) {
            FeedType.CATEGORY -> loadSectionFeed(true, true, false)
            FeedType.VIEWPAGER_HOME, FeedType.BH_PLAY, FeedType.FEED_PARENT -> {
                observerFeed.currentSectionFeed = sectionFeed
                loadSectionFeedByFullPath()
            }

            FeedType.SEARCH_CATEGORY -> loadSearchCategory()
            FeedType.TAG_FOOTER_FEED -> {
                observerFeed.currentSectionFeed = sectionFeed
                loadTagFooterFeed("1")
            }

            FeedType.HOME, FeedType.BH_HOME -> loadSectionFeed(
                isCategoryView = false,
                hasSectionTitle = true,
                isBtmNav = true
            )

            FeedType.LATEST -> loadSectionFeed(
                isCategoryView = false,
                hasSectionTitle = false,
                isBtmNav = true
            )

            FeedType.DISCOVER -> loadSectionFeed(
                isCategoryView = false,
                hasSectionTitle = false,
                isBtmNav = true
            )

            FeedType.VIDEOS -> loadSectionFeed(
                isCategoryView = false,
                hasSectionTitle = false,
                isBtmNav = false
            )

            FeedType.BH_VIDEO_PLAYLIST -> loadSpecialSectionVideoPlaylistFeed(
                isCategoryView = false,
                hasSectionTitle = true,
                isBtmNav = true
            )

            FeedType.KEYWORD,
            FeedType.TAG_NAME, FeedType.TAG_ALIAS -> {
                loadBffArticleListing(sectionFeed, "", "loadBffArticleListingByKeyword", ::loadBffArticleListingByKeywordApiCall)
            }
            FeedType.AUTHOR_ALIAS -> {
                loadBffArticleListing(sectionFeed, "", "loadBffArticleListingByByline", ::loadBffArticleListingByAuthorNameApiCall)
            }

            FeedType.AUTHOR -> {
                observerFeed.currentSectionFeed = sectionFeed
                loadAuthor()
            }

            FeedType.KEYWORD_FEED -> {
                observerFeed.currentSectionFeed = sectionFeed
                loadSectionFeedByFullPath(true)
            }

            // TOPICS_FEED and AUTHORS_FEED post Loading only for a logged-in user when idle. No
            // request is issued from this class for them.
            FeedType.TOPICS_FEED -> {
                if (!isRunning() && loginManager.isUserLoggedIn()) {
                    liveDataAction.value = SectionFeedAction.Loading()
                }
            }

            FeedType.AUTHORS_FEED -> {
                if (!isRunning() && loginManager.isUserLoggedIn()) {
                    liveDataAction.value = SectionFeedAction.Loading()
                }
            }

            FeedType.CATEGORY_BY_PATH -> {
                // isCategoryView is set before the load so the path loader and later refreshes
                // receive it.
                isCategoryView = true
                loadSectionFeedByFullPath(true)
            }

            FeedType.FEED_FULL_PATH -> {
                observerFeed.currentSectionFeed = sectionFeed
                loadSectionFeedByFullPath(true)
            }

            FeedType.DEFAULT -> {
                loadSectionFeed(
                    isCategoryView = false,
                    hasSectionTitle = false,
                    isBtmNav = false
                )
            }
        }
    }

    fun isBffEndpoint(): Boolean {
        // The match ignores case and lowercases with Locale.ROOT, so "BFF" and "bff" both match
        // under any device locale, including locales whose lowercase rules change the letter I.
        // Every load path checks this value to choose between the BFF listing calls and the older
        // feedDataLoader calls.
        return section.endpoint.lowercase(Locale.ROOT) == "bff"
    }

    private fun isHomePage(): Boolean {
        // Both spellings of the tagging name count as the home page. loadMobileBanners,
        // loadNewsTicker and loadSectionFeed repeat the same pair inline, so a new spelling must
        // be added in all four places.
        return (taggingParam.name == "首页") || (taggingParam.name == "首頁")
    }

    private fun loadBffArticleListing(
        key: String,
        nextPageParams: String,
        functionName: String,
        bffApiCall: (String, String) -> Flow<Any>
    ) {
        Timber.d(">>> $functionName: $key nextPageParams $nextPageParams")
        // An empty token means a first-page request, so the page counter restarts. Initial loads
        // and pull-to-refresh pass an empty token. Load-more passes the token from the last
        // response.
        if (nextPageParams.isEmpty()) {
            paginationPage = 1
        }
        Timber.d(">>> pagination $paginationPage")

        // Each call starts its own collection and does not cancel earlier ones. Every running
        // collection keeps writing pagination and feed data until its flow ends or the ViewModel
        // is cleared.
        bffApiCall(key, nextPageParams)
            .onEach { result ->
                handleBffArticleListingResult(functionName, result)
            }.launchIn(viewModelScope)
    }
    private fun loadBffArticleListingByKeywordApiCall(key: String, nextPageParams: String): Flow<BffArticleListResponse> =
        sectionFeedResponseMasseuse.loadBffArticleListingByKeyword(key, nextPageParams)


    private fun loadBffArticleListingByAuthorNameApiCall(key: String, nextPageParams: String): Flow<BffArticleListResponse> =
        sectionFeedResponseMasseuse.loadBffArticleListingByAuthorName(key, nextPageParams)

    private fun handleBffArticleListingResult(
        functionName: String,
        result: Any
    ) {
        // Only two result types are handled: a listing response or a Throwable. Any other emitted
        // value is ignored and no action is posted.
        if (result is BffArticleListResponse) {
            // If the response has no bffArticleListData, no success or error is posted, so the UI
            // stays in whatever state it was in.
            result.bffArticleListData?.run {
                // Without paginate, nextPageParams keeps its previous value. The next load-more
                // then repeats the previous request.
                paginate?.run {
                    nextPageParams = nextPage
                    paginationPage = pageNumber
                }

                Timber.d(">>> $functionName API Baseline size ${articleList.size}")
                // The raw article list is saved before the async conversion, so getArticles()
                // reflects the new page before the converted FeedData exists.
                feedDataStore.saveArticleListings(articleList)
                // A missing paginate stores a total size of 0.
                feedDataStore.storeFeedDataExtra(this, paginate?.totalSize ?: 0)

                viewModelScope.launch {
                    // The conversion runs on the injected dispatcher (IO by default). The store
                    // write and the LiveData value are set back in viewModelScope, which runs on
                    // the main thread; setValue requires the main thread.
                    val feedResponse = withContext(dispatcher) {
                        convertArticleListToFeedData(articleList)
                    }
                    feedDataStore.saveFeedData(feedResponse)

                    liveDataAction.value = SectionFeedAction.LoadFeedSuccess(
                        sectionFeed,
                        feedResponse
                    )
                }
            }
        } else if (result is Throwable) {
            Timber.e(">>> Error $functionName - $result")
            liveDataAction.value = SectionFeedAction.Error(result)
        }
    }

    /**
     * Loads the first home page with articles, mobile banners and news tickers in parallel;
     * the feed is only published once the articles have arrived.
     */
    internal fun loadHomePageFirstPageWithCoordination() {
        // These locals are captured and written by the three collectors below. All three are
        // launched in viewModelScope and the writes happen in onEach, which runs in the
        // collector's context. So they never race across threads.
        var isArticleCompleted = false
        var isMobileBannersCompleted = false
        var isNewsTickerCompleted = false
        var articleResult: Any? = null
        val articleFlow = articleRepository.getArticleListByPath(sectionFeed)
        val mobileBannersFlow = zaobaoApiRepository.getMobileBanners()
        val newsTickersFlow = zaobaoApiRepository.getNewsTickers()
        val scope = viewModelScope

        // This reads only isArticleCompleted. A banner or ticker emission that arrives before the
        // articles does nothing visible; the article emission publishes later. Every banner or
        // ticker emission after that publishes the feed again. The value published is whatever
        // feedDataStore.data holds at that moment, not the emitted results.
        fun updateUIIfArticleCompleted() {
            if (isArticleCompleted) {
                liveDataAction.value = SectionFeedAction.LoadFeedSuccess(sectionFeed, feedDataStore.getData())
            }
        }

        handleMobileBannersFlow(
            mobileBannersFlow,
            scope,
            { isMobileBannersCompleted = true },
            { updateUIIfArticleCompleted() }
        )
        handleNewsTickerFlow(
            newsTickersFlow,
            scope,
            { isNewsTickerCompleted = true },
            { updateUIIfArticleCompleted() }
        )
        // The feed becomes visible only here, on the first article emission. If the article flow
        // never emits, Loading stays up even after banners and tickers arrive.
        handleArticleFlow(articleFlow, scope) { result ->
            articleResult = result
            isArticleCompleted = true
            updateUIIfArticleCompleted()
        }
    }

    private fun handleMobileBannersFlow(
        flow: Flow<Any?>,
        scope: CoroutineScope,
        onCompleted: () -> Unit,
        onUpdateUI: () -> Unit
    ) {
        // Each banners resource goes through the collector, which puts the banners into the feed.
        val collector = HandleMobileBannersFlowCollector(this, onCompleted, onUpdateUI)
        flow.onEach {
            @Suppress("UNCHECKED_CAST")
            collector(it as Resource<MobileBannerResponse>)
        }.launchIn(scope)
    }

    private fun handleNewsTickerFlow(
        flow: Flow<Any?>,
        scope: CoroutineScope,
        onCompleted: () -> Unit,
        onUpdateUI: () -> Unit
    ) {
        // Each ticker resource goes through the collector, which puts the ticker into the feed.
        val collector = HandleNewsTickerFlowCollector(this, onCompleted, onUpdateUI)
        flow.onEach {
            @Suppress("UNCHECKED_CAST")
            collector(it as Resource<NewsTickerResponse>)
        }.launchIn(scope)
    }

    private fun handleArticleFlow(
        flow: Flow<Any?>,
        scope: CoroutineScope,
        onArticleLoaded: (Any?) -> Unit
    ) {
        // Each listing resource goes through the collector, which puts the articles into the feed.
        val collector = HandleArticleFlowCollector(this, onArticleLoaded)
        flow.onEach { result ->
            @Suppress("UNCHECKED_CAST")
            collector(result as Resource<ArticleListingResponse>)
        }.launchIn(scope)
    }

    fun loadMobileBanners() {
        if (taggingParam.name == "首页" || taggingParam.name == "首頁") {
            // The banners go into the feed's store, at the top of the feed.
            viewModelScope.launch {
                MobileBannersCollector(this@SectionFeedViewModel).start(this)
            }
        }
    }

    private fun loadTagFooterFeed(page: String) {
        if (!observerFeed.isRunning()) {
            liveDataAction.value = SectionFeedAction.Loading()
            // Unlike the other loaders, this reports the page number itself, not page - 1. Page
            // "1" reports 1. A non-numeric page throws NumberFormatException.
            analyticManager.sendScreenViewForVirtualPageView(
                "",
                taggingParam,
                Integer.parseInt(page)
            )
        }
    }

    fun loadNewsTicker() {
        if (taggingParam.name == "首页" || taggingParam.name == "首頁") {
            viewModelScope.launch {
                // The ticker goes into the feed's store, at the top of the feed.
                NewsTickerCollector(this@SectionFeedViewModel).start(this)
            }
        }
    }

    override fun getArticles(): List<ArticleInfo> = feedDataStore.getArticleInfoList()

    override fun getCardItem(parentPosition: Int, childPosition: Int): CardItem? {
        return feedDataStore.getCardItem(parentPosition, childPosition)
    }

    override fun getFeedData(parentPosition: Int): FeedData? {
        return feedDataStore.getFeedData(parentPosition)
    }

    fun getLiveDataVisibleForAdsRequest(): LiveData<Boolean> {
        return liveDataVisibleForAdsRequest
    }

    fun getSectionFeedData(): FeedDataStoreImpl {
        return feedDataStore
    }

    fun hideAds() {
        liveDataVisibleForAdsRequest.value = false
    }

    fun isMediaPodcastFeed(): Boolean {
        // Case-insensitive substring match on the feed path.
        return sectionFeed.isNotEmpty() && sectionFeed.contains("podcasts", true)
    }

    fun isNextPageValid(pagination: Pagination?): Boolean {
        // A next value of 0 or below, or null pagination, means there are no further pages.
        return pagination != null && pagination.next > 0
    }

    fun isRunning(): Boolean {
        return if (observerFeed.isRunning())
            true
        else
            false
    }

    fun loadAuthor(page: String = "1") {
        if (!isRunning()) {
            liveDataAction.value = SectionFeedAction.Loading()
            feedDataLoader.loadAuthorDetail(observerFeed, authorParam.authorId.toString(), page)
            // Virtual page views start from the second page and report page - 1: page "3" reports
            // 2.
            if (Integer.parseInt(page) > 1) {
                analyticManager.sendScreenViewForVirtualPageView(
                    "Author_${authorParam.authorId}_${authorParam.authorName}",
                    taggingParam, Integer.parseInt(page) - 1
                )
            }
        }
    }

    /**
     * This has no isRunning guard. loadMoreSectionFeed checks it first; a direct caller must check
     * it too.
     */
    fun loadFeedForHomeViewpager(page: String = "1") {
        liveDataAction.value = SectionFeedAction.Loading()
        feedDataLoader.loadSectionFeedByFullPath(observerFeed, sectionFeed, false, page = page)
        if (Integer.parseInt(page) > 1) {
            analyticManager.sendScreenViewForVirtualPageView(
                "",
                taggingParam,
                Integer.parseInt(page) - 1
            )
        }
    }

    open fun loadMoreSectionFeed() {
        Timber.d(">>> loadMoreSectionFeed")

        /**
         * Check if section is homepage to load recommendations
         */
        if (isHomePage()) {
            Timber.d(">>> loadContentRecommendations")
            // Loading is posted only when no load is running, so repeated scroll triggers send one
            // request.
            if (isHomePage() && !isRunning()) {
                liveDataAction.value = SectionFeedAction.Loading()
                val deviceId = firebaseInstanceProvider.deviceId
                Timber.d(">>> loadContentRecommendations deviceId = $deviceId")
                val visitorId = loginManager.userSession.visitorId
                val visitorCategory = loginManager.userSession.visitorCategory
                val correlationId = Utils.getRandomUUID()
                // Each card contributes cueArticleId when present, otherwise articleId. Cards with
                // both empty are dropped, so the exclusion list may be shorter than the card
                // count.
                val excludedIds = feedDataStore.getData().flatMap { item ->
                    item.listData.map { data ->
                        val cueArticleId = data.cueArticleId
                        val articleId = data.articleId

                        if (cueArticleId.isNotEmpty()) {
                            cueArticleId
                        } else {
                            if (articleId.isNotEmpty()) {
                                articleId
                            } else {
                                null
                            }
                        }
                    }
                }.filterNotNull()
                Timber.d(">>> SectionFeedViewModel getExclusions size ${excludedIds.size}")
                val recommendationsRequest =
                    ContentRecommendationsRequest(
                        visitorId,
                        deviceId,
                        visitorCategory,
                        correlationId,
                        excludedIds
                    )
                // nextPageNumber is passed as the page. The recommendation result is routed
                // through the handler, not through the plain feed observer.
                feedDataLoader.loadContentRecommendations(
                    observerFeed,
                    recommendationsRequest,
                    nextPageNumber.toString(),
                    SectionFeedDataHandler.ContentRecommendationLoader(this)
                )
            }
        } else if (isBffEndpoint()) {
            when (feedType) {
                FeedType.KEYWORD,
                FeedType.TAG_ALIAS,
                FeedType.TOPICS_FEED,
                -> {
                    // If no response has carried pagination yet, nextPageParams is still empty and
                    // this reloads the first page.
                    loadBffArticleListing(sectionFeed, nextPageParams, "loadBffArticleListingByKeyword", ::loadBffArticleListingByKeywordApiCall)
                }

                FeedType.AUTHOR_ALIAS -> {
                    loadBffArticleListing(sectionFeed, nextPageParams, "loadBffArticleListingByByline", ::loadBffArticleListingByAuthorNameApiCall)
                }
                else -> {
                    // Only KEYWORD, TAG_ALIAS, TOPICS_FEED and AUTHOR_ALIAS have their own listing
                    // call here. All other BFF feed types page through the non-home BFF listing.
                    loadBffArticleListing(sectionFeed, nextPageParams, "loadNonHomePageWithBFF", ::loadNonHomePageWithBFFApiCall)
                }
            }
        } else {
            // nextPage is read before the delay. The validity check below reads pagination again
            // after it.
            val nextPage = feedDataStore.pagination?.next ?: 0
            Timber.d(">>> loadMoreSectionFeed using old baas endpoint next = $nextPage")
            viewModelScope.launch {
                // Waits 500 ms, then checks isRunning on the dispatcher. If a load is still
                // running, this load-more is dropped, not retried.
                delay(500)
                val readyToLoadMore = withContext(dispatcher) {
                    !isRunning()
                }

                if (readyToLoadMore && isNextPageValid(feedDataStore.pagination)) {
                    when (feedType) {
                        FeedType.AUTHOR -> loadAuthor(nextPage.toString())
                        FeedType.SEARCH_CATEGORY -> {
                            liveDataAction.value = SectionFeedAction.Loading()
                            loadSearchCategory(nextPage.toString())
                        }

                        FeedType.VIEWPAGER_HOME, FeedType.BH_PLAY, FeedType.FEED_PARENT -> loadFeedForHomeViewpager(
                            nextPage.toString()
                        )

                        FeedType.KEYWORD_FEED, FeedType.FEED_FULL_PATH, FeedType.CATEGORY_BY_PATH -> loadSectionFeedByFullPath(
                            true, nextPage.toString()
                        )

                        FeedType.TAG_FOOTER_FEED -> loadTagFooterFeed(nextPage.toString())
                        FeedType.TOPICS_FEED -> {
                            if (!isRunning() && loginManager.isUserLoggedIn()) {
                                liveDataAction.value = SectionFeedAction.Loading()
                            }
                        }
                        FeedType.AUTHORS_FEED -> {
                            if (!isRunning() && loginManager.isUserLoggedIn()) {
                                liveDataAction.value = SectionFeedAction.Loading()
                            }
                        }
                        else -> {
                            liveDataAction.value = SectionFeedAction.Loading(sectionFeed)
                            feedDataLoader.loadSectionFeed(
                                observerFeed,
                                sectionFeed,
                                hasSectionTitle,
                                isCategoryView,
                                nextPage.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    fun loadSearchCategory(page: String = "1") {
        if (!isRunning()) {
            liveDataAction.value = SectionFeedAction.Loading()
            feedDataLoader.loadSearchByCategory(observerFeed, sectionFeed, false, page)
            // A screen view is sent on every call, so each load-more of a search category sends
            // one as well.
            analyticManager.sendScreenView(taggingParam)
            if (Integer.parseInt(page) > 1) {
                analyticManager.sendScreenViewForVirtualPageView(
                    "",
                    taggingParam,
                    Integer.parseInt(page) - 1
                )
            }
        }
    }

    fun loadSectionFeed(isCategoryView: Boolean, hasSectionTitle: Boolean, isBtmNav: Boolean) {
        // An empty feed path returns before the flags are stored and before Loading is posted.
        if (sectionFeed.isEmpty()) {
            return
        }
        if (taggingParam.name == "首页" || taggingParam.name == "首頁") {
            Timber.d(">>> SectionFeedViewModel loadSectionFeed: 首頁")
        }
        // These flags are stored even when a load is already running. loadMoreSectionFeed and
        // pullRefresh reuse them for every later request.
        this.isCategoryView = isCategoryView
        this.hasSectionTitle = hasSectionTitle
        if (!isRunning()) {
            liveDataAction.value = SectionFeedAction.Loading(sectionFeed)
            observerFeed.currentSectionFeed = sectionFeed
            feedDataLoader.loadSectionFeed(
                observerFeed,
                sectionFeed,
                hasSectionTitle,
                isCategoryView
            )
        }
    }

    fun loadSectionFeedByFullPath(hasSectionTitle: Boolean = false, page: String = "1") {
        Timber.d(">>> loadSectionFeedByFullPath: $sectionFeed, page: $page")
        if (isHomePage()) {
            Timber.d(">>> loadHomePageWithBFF: ${section.name}")
            if (!isRunning()) {
                liveDataAction.value = SectionFeedAction.Loading(sectionFeed)
                // The home page ignores hasSectionTitle and page here and always runs the
                // coordinated first-page load. The launched coroutine only starts the collectors
                // and returns at once.
                viewModelScope.launch {
                    loadHomePageFirstPageWithCoordination()
                }
            }
        } else if (isBffEndpoint()) {
            // This BFF branch has no isRunning guard and posts no Loading. The listing result
            // alone drives the UI.
            loadBffArticleListing(sectionFeed, "", "loadNonHomePageWithBFF", ::loadNonHomePageWithBFFApiCall)
        } else {
            if (!isRunning()) {
                liveDataAction.value = SectionFeedAction.Loading()
                // The callback forwards page to the observer, which receives the page with each
                // result.
                feedDataLoader.loadSectionFeedByFullPath(
                    observerFeed,
                    sectionFeed,
                    hasSectionTitle,
                    isCategoryView,
                    page
                ) { feed, feedDataExtra ->
                    observerFeed.loadFeedSuccessListener(feed, feedDataExtra, page)
                }
            }
        }
    }

    fun loadSpecialSectionVideoPlaylistFeed(
        isCategoryView: Boolean,
        hasSectionTitle: Boolean,
        isBtmNav: Boolean
    ) {
        this.isCategoryView = isCategoryView
        this.hasSectionTitle = hasSectionTitle
        if (!isRunning()) {
            liveDataAction.value = SectionFeedAction.Loading(sectionFeed)
            observerFeed.currentSectionFeed = sectionFeed
            // The tagging name is passed as the path and the feed path as the named sectionFeed
            // argument. pullRefresh repeats this same argument pattern for this feed type.
            feedDataLoader.loadSectionFeedByFullPath(
                observerFeed,
                taggingParam.name,
                hasSectionTitle,
                isCategoryView,
                playlist = sectionFeed
            )
        }
    }

    fun observeBookmarkUpdateLiveData(
        lifecycleOwner: LifecycleOwner,
        observer: BookmarksUpdateObserver
    ) {
        bookmarksUseCase.observeBookmarkUpdateLiveData(lifecycleOwner, observer)
    }

    fun observeBookmarksActionLiveData(lifecycleOwner: LifecycleOwner, observer: BookmarksObserver) {
        bookmarksActionLiveData.observe(lifecycleOwner, observer)
    }

    fun observeLiveDataAction(lifecycle: LifecycleOwner, observer: Observer<SectionFeedAction>) {
        liveDataAction.observe(lifecycle, observer)
        // A shown feed's podcast episodes go to the podcast manager, whose store the player and
        // the cards' queue and download find them in by id (PodcastQueuedDownloadUseCase's work).
        liveDataAction.observe(lifecycle) { action ->
            if (action is SectionFeedAction.LoadFeedSuccess) {
                podcastManager.addAllPodcasts(action.data.filter {
                    it.type == CardType.PODCAST && podcastDataStore.getListingPodcast(it.listData.first().podcastData.podcastId) == null
                })
            }
        }
    }

    /**
     * This assumes the item at childPosition is a CardItem and its data is a CardData. A mismatch
     * throws ClassCastException, and a bad index throws IndexOutOfBoundsException.
     */
    override fun onBookmarkClick(parentPosition: Int, childPosition: Int) {
        feedDataStore.getFeedData(parentPosition)?.let { feedData ->
            feedData.listItems[childPosition].articleData?.let {
                // The event records isBookmark before bookmarkAction runs, so it reports the state
                // before the click.
                analyticManager.sendBookmark(
                    it,
                    feedData.listData[childPosition].isBookmark,
                    ContentType.LISTING,
                    feedData.type,
                    childPosition,
                    feedData.cardDataListExtra.style.variant.value
                )
            }
            feedData.listData[childPosition].isBookmarkClicked = true
            // The card is marked as clicked before the use case acts on it.
            bookmarksUseCase.bookmarkAction(feedData, childPosition)
        }
    }

    override fun onCleared() {
        // The observer is disposed before the base class clears the scope.
        bookmarksLoadObserver.dispose()
        super.onCleared()
    }

    override fun onPodcastAddQueue(position: Int, listener: PodcastUpdateCallback) {
        // Anonymous users get an Error action instead of a queue change when the feature manager
        // disallows it.
        if (basePodcastFeaturesManager.isQueueAllowedForAnonymousUsers()) {
            getCardItem(position)?.podcastEpisodeData?.let { podcastEpisodeData ->
                val added = podcastManager.handleQueueRequest(
                    podcastEpisodeData.omnyClipId,
                    listener
                )
                // The returned flag picks the event: true sends ADD, false sends REMOVE.
                playSectionAnalyticsManager.sendPodcastClickEvent(
                    podcastEpisodeData.name,
                    if (added) ClickAction.ADD else ClickAction.REMOVE
                )
            }
        } else {
            liveDataAction.value =
                SectionFeedAction.Error(UserAnonymousException(LocaleManager.getString(R.string.podcast_module_user_anonymous_error).format(LocaleManager.getString(R.string.podcast_episode_queue_verb))))
        }
    }

    override fun onPodcastClose(
        position: Int,
        viewType: PodcastType,
        callback: PodcastUpdateCallback
    ) {
        podcastManager.removePodcast(
            position,
            viewType,
            callback
        )
    }

    override fun onPodcastDownload(position: Int, listener: PodcastDownloadCallback) {
        if (basePodcastFeaturesManager.isDownloadAllowedForAnonymousUsers()) {
            getCardItem(position)?.podcastEpisodeData?.let { podcastEpisodeData ->
                podcastManager.handleDownloadRequest(
                    podcastEpisodeData.omnyClipId,
                    listener
                )
                playSectionAnalyticsManager.sendPodcastClickEvent(
                    podcastEpisodeData.name,
                    ClickAction.DOWNLOAD
                )
            }
        } else {
            liveDataAction.value =
                SectionFeedAction.Error(UserAnonymousException(LocaleManager.getString(R.string.podcast_module_user_anonymous_error).format(LocaleManager.getString(R.string.podcast_episode_download_verb))))
        }
    }

    override fun onPodcastHorizontalItemPlay(
        position: Int,
        type: PodcastType,
        listener: PodcastControlsListener?
    ) {
        // QUEUED plays the sublist built from the chosen item, and DOWNLOADED plays the single
        // item. Other types are ignored, and a null lookup plays nothing.
        when (type) {
            PodcastType.QUEUED -> {
                podcastManager.getQueuedDownloadedPodcast(position, type)
                    ?.let {
                        podcastPlayHandler.play(podcastManager.getQueuedPodcastsSublist(it))
                    }
            }

            PodcastType.DOWNLOADED -> {
                podcastManager.getQueuedDownloadedPodcast(position, type)
                    ?.let {
                        podcastPlayHandler.play(it)
                    }
            }

            else -> {
            }
        }
    }

    override fun onPodcastPause() {
        podcastPlayHandler.pausePodcast()
    }

    override fun onPodcastPlay(position: Int) {
        getCardItem(position)?.podcastEpisodeData?.let {
            podcastPlayHandler.play(it.omnyClipId)
            // The episode length in seconds is converted to a Duration; the second duration is
            // always zero here.
            playSectionAnalyticsManager.sendPodcastClickEvent(
                it.name,
                ClickAction.PLAY,
                it.durationSeconds.toDuration(DurationUnit.SECONDS),
                Duration.ZERO
            )
        }
    }

    override fun playPodcastEpisode(cardItem: CardItem) {
        cardItem.podcastEpisodeData?.let {
            podcastPlayHandler.play(it.omnyClipId)
            playSectionAnalyticsManager.sendPodcastClickEvent(
                it.name,
                ClickAction.PLAY,
                it.durationSeconds.toDuration(DurationUnit.SECONDS),
                Duration.ZERO
            )
        }
    }

    fun popAnalytic() {
        // The view-pager home feed does not close the analytic manager.
        if (feedType != FeedType.VIEWPAGER_HOME) {
            analyticManager.close()
        }
    }

    @Suppress("NestedBlockDepth")
    open fun pullRefresh(context: Context) {
        Timber.d(">>> SectionFeedViewModel pullRefresh feedType = $feedType")
        // Offline refreshes post an UnknownHostException error without starting any request.
        if (context.isNetworkAvailable()) {
            when (feedType) {
                FeedType.AUTHOR -> loadAuthor()
                FeedType.KEYWORD, FeedType.TAG_NAME, FeedType.TAG_ALIAS -> {
                    loadBffArticleListing(sectionFeed, "", "loadBffArticleListingByKeyword", ::loadBffArticleListingByKeywordApiCall)
                }
                FeedType.AUTHOR_ALIAS -> {
                    loadBffArticleListing(sectionFeed, "", "loadBffArticleListingByByline", ::loadBffArticleListingByAuthorNameApiCall)
                }
                FeedType.SEARCH_CATEGORY -> loadSearchCategory()
                FeedType.TAG_FOOTER_FEED -> loadTagFooterFeed("1")
                FeedType.TOPICS_FEED -> {
                    if (!isRunning() && loginManager.isUserLoggedIn()) {
                        liveDataAction.value = SectionFeedAction.Loading()
                    }
                }
                FeedType.AUTHORS_FEED -> {
                    if (!isRunning() && loginManager.isUserLoggedIn()) {
                        liveDataAction.value = SectionFeedAction.Loading()
                    }
                }
                FeedType.VIEWPAGER_HOME, FeedType.BH_PLAY, FeedType.FEED_PARENT, FeedType.FEED_FULL_PATH,
                FeedType.KEYWORD_FEED, FeedType.CATEGORY_BY_PATH -> {
                    liveDataAction.value = SectionFeedAction.Loading(sectionFeed)
                    analyticManager.sendScreenView(taggingParam)
                    // Pending impressions are flushed before the sent-events record is cleared.
                    // The same order is repeated in the other refresh branches.
                    sendImpressionEventInBatch()
                    analyticManager.clearSentEvents()
                    // Home and BFF feeds refresh through loadSectionFeedByFullPath, which for the
                    // home page reruns the coordinated first-page load.
                    if (!isHomePage() && !isBffEndpoint()) {
                        feedDataLoader.refreshSectionFeedByFullPath(
                            observerFeed,
                            sectionFeed,
                            hasSectionTitle,
                            isCategoryView,
                            onSuccess = SectionFeedDataHandler.NormalRefresh(this)
                        )
                    } else {
                        loadSectionFeedByFullPath(false)
                    }
                }
                FeedType.BH_VIDEO_PLAYLIST -> {
                    liveDataAction.value = SectionFeedAction.Loading(sectionFeed)
                    analyticManager.sendScreenView(taggingParam)
                    sendImpressionEventInBatch()
                    analyticManager.clearSentEvents()
                    feedDataLoader.refreshSectionFeedByFullPath(
                        observerFeed,
                        taggingParam.name,
                        hasSectionTitle,
                        isCategoryView,
                        playlist = sectionFeed
                    )
                }
                else -> {
                    liveDataAction.value = SectionFeedAction.Loading(sectionFeed)
                    analyticManager.sendScreenView(taggingParam)
                    sendImpressionEventInBatch()
                    analyticManager.clearSentEvents()
                    // Uses the flags stored by the last loadSectionFeed call.
                    feedDataLoader.refreshSectionFeed(
                        observerFeed,
                        sectionFeed,
                        hasSectionTitle,
                        isCategoryView
                    )
                }
            }
        } else {
            liveDataAction.value = SectionFeedAction.Error(UnknownHostException())
        }
    }

    fun resetKeywordAnalytic() {
        keywordAnalyticManager.setKeyword(null)
    }

    open fun sendAnalytic() {
        // BH_PLAY returns before the keyword is touched; its screen view is sent by
        // sendPlayAnalytic instead.
        if (feedType == FeedType.BH_PLAY) {
            return
        }
        // The keyword is set only for KEYWORD feeds and cleared for all others, before the
        // per-type branches run.
        keywordAnalyticManager.setKeyword(if (feedType == FeedType.KEYWORD) taggingParam.name else null)

        when (feedType) {
            // No screen view is sent from here for these types.
            FeedType.KEYWORD, FeedType.TAG_NAME -> {
                Timber.d(">>> SectionFeedViewModel sendAnalytic: handling KEYWORD/TAG_NAME feedType - skipping duplicate analytics")
                return
            }
            FeedType.AUTHOR -> {
                authorAnalyticManager.sendScreenView(authorParam.authorId, authorParam.authorName)
            }
            FeedType.CATEGORY_BY_PATH -> return
            FeedType.AUTHORS_FEED -> {
                val sectionNameValue = ScreenName.AUTHORS.value
                keywordAnalyticManager.setLevel2SiteName(analyticsConstantsProvider.myKeywordsScreenName)
                keywordAnalyticManager.setChapter1(sectionNameValue)
                keywordAnalyticManager.sendScreenView(sectionNameValue)
                return
            }
            else -> {
                // The screen view is sent after 100 ms on the dispatcher, not immediately.
                viewModelScope.launch(dispatcher) {
                    delay(100)
                    analyticManager.sendScreenView(taggingParam)
                }
            }
        }
    }

    fun sendImpressionEventInBatch() {
        analyticManager.sendImpressionEventInBatchForFirebaseEvent()
    }

    fun sendWelredorPageView(pageTracker: WelredorPageTracker) {
        analyticManager.sendWelredorPageview(pageTracker)
    }

    fun sendPlayAnalytic() {
        // Only BH_PLAY sends this. It is the counterpart of sendAnalytic, which skips BH_PLAY.
        if (feedType != FeedType.BH_PLAY) {
            return
        }
        viewModelScope.launch(dispatcher) {
            delay(100)
            playSectionAnalyticsManager.sendScreenView(
                taggingParam.name,
                taggingParam.name,
                PlaySectionAnalyticsManager.PlaySectionContentType.LISTING
            )
        }
    }

    fun showAds() {
        liveDataVisibleForAdsRequest.value = true
    }

    fun syncLocalPodcastData() {
        val listData = feedDataStore.getData()
        // This does nothing when the feed is empty or the path is not a podcast feed.
        if (listData.isNotEmpty() && isMediaPodcastFeed()) {
            listData.forEach { feedData ->
                val queuedPodcastsList = podcastDataStore.getAllQueuedPodcasts()
                // The queued and downloaded lists are read again for each FeedData, not once per
                // sync.
                val downloadedPodcastsList = podcastDataStore.getAllDownloadedPodcasts()
                // Both flags are cleared first, so items no longer in a store lose their marks.
                // Matching is by podcastId.
                feedData.listData.forEach { data ->
                    data.podcastData.isQueued = false
                    data.podcastData.isDownloaded = false
                    queuedPodcastsList.forEach {
                        if (data.podcastData.podcastId == it.podcastId) {
                            data.podcastData.isQueued = true
                        }
                    }
                    downloadedPodcastsList.forEach {
                        if (data.podcastData.podcastId == it.podcastId) {
                            data.podcastData.isDownloaded = true
                        }
                    }
                }
            }
            // The same list instance is republished after it is changed in place.
            liveDataAction.value =
                SectionFeedAction.LoadFeedSuccess(
                    sectionFeed,
                    listData
                )
        }
    }

    fun updateFeedBookmarks() {
        bookmarksUseCase.getBookmarkedArticles(bookmarksLoadObserver)
    }

    fun updateTracker() {
        if (sectionFeedTrackerUseCase != null) {
            // Without a tracker use case, the current section is not saved.
            sectionFeedTrackerUseCase.saveCurrentSection(taggingParam.name)
        }
    }

    private fun loadNonHomePageWithBFFApiCall(key: String, nextPageParams: String) = sectionFeedResponseMasseuse.loadNonHomePageWithBFF(key, nextPageParams)

    /**
     * Follows the keyword, or unfollows it when it is followed. Without a session, or at the
     * follow limit, only the validation state is posted; the save result reaches the save state.
     */
    override fun keywordItemClicked(keyword: Keyword) {
        if (!loginManager.isUserLoggedIn()) {
            keywordActionStateLiveData.value = KeywordValidationState.NoUserSession(taggingParam.name)
            return
        }
        val item = keywordRepo.getOrCreateKeywordItem(keyword)
        val follow = !keywordRepo.getItemFollowStatus(item.id)
        if (follow && keywordRepo.isFollowLimitReached()) {
            keywordActionStateLiveData.value = KeywordValidationState.LimitReached(
                loginManager.isSubscriber(), keywordRepo.getKeywordLimit(), taggingParam.name
            )
            return
        }
        item.isFollowed = follow
        keywordRepo.updateItemFollowStatus(item, follow)
        if (follow) {
            keywordRepo.saveFollowedTag(item)
                .subscribe(KeywordsLiveDataPostResponseObserverImpl(keywordSaveStateLiveData, keywordRepo))
        } else {
            keywordRepo.deleteFollowedTag(item)
                .subscribe(KeywordsLiveDataDeleteResponseObserverImpl(keywordSaveStateLiveData, keywordRepo))
        }
    }

    /**
     * The followed keywords reach the save state, so a keyword feed's toolbar shows its state.
     */
    fun loadUserFollowedKeywords() {
        if (loginManager.isUserLoggedIn()) {
            keywordRepo.getFollowedTags(false)
                .subscribe(KeywordResponseObserver(keywordSaveStateLiveData, keywordRepo))
        }
    }

    open fun loadUserFollowedAuthors() {
        keywordRepo.reloadFollowedAuthorsDataIfNeeded()
    }

    fun observeActionStateLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<KeywordValidationState>) {
        keywordActionStateLiveData.observe(lifecycleOwner, observer)
    }

    fun observeSaveStateLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<KeywordSaveState>) {
        keywordSaveStateLiveData.observe(lifecycleOwner, observer)
    }
}
