/*
 * Holds the state of one article detail page and turns loaded article data into display actions,
 * video state, recommendation rows and analytics events. The page calls getDetails to start a
 * load; the loaded article is then handed to updateArticleDetail, which stores it, starts a
 * Brightcove lookup and chooses between web, in-app and native display. Most event methods do
 * nothing until that article is stored, because they all read articleDetail. Observers are
 * registered through observeArticleDisplay and observeDetailsResponseResult, while the bottom
 * banner and the recommendations run as separate loads that feed their own LiveData.
 */
package sg.com.selsadex.app.views.details.fragments

import android.content.Context
import android.util.Base64

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.app.data.repository.ZaobaoApiRepository
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.domains.appconfig.AppConfigManager
import sg.com.selsadex.app.inapppurchase.InAppPurchaseAnalyticsManager
import sg.com.selsadex.app.utils.getExtension
import sg.com.selsadex.app.utils.isNetworkAvailable
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.brightcove.BrightCoveVideoManager
import sg.com.selsadex.app.views.details.ArticleDetailsAnalyticManager
import sg.com.selsadex.app.views.details.rxobservers.ArticleDetailResponseObserver
import sg.com.selsadex.app.views.feed.FeedDataLoader
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.details.outbrain.OutbrainActions
import sg.com.selsadex.app.views.details.outbrain.OutbrainRecommended
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.FirebaseInstanceProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.details.outbrain.OBCardType
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.network.ContentRecommendationsRequest
import io.reactivex.observers.DisposableObserver
import sg.com.selsadex.app.views.keywords.analytics.KeywordAnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ContentCategory
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.config.RecommendedProductsConfig
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.platformdata.models.network.Author

import timber.log.Timber

/**
 * The articleUrl property changes as loading goes on: updateArticleDetail sets it to the loaded
 * article's url, and a failed load can set it to a fallback url, so later getDetails calls encode
 * the newest value.
 */
open class ArticleDetailsFragmentViewModel(private val feedLoader: FeedDataLoader,
                                           private val analyticManager: ArticleDetailsAnalyticManager,
                                           var articleUrl: String
) :
        ViewModel(), KoinComponent {

    var lastKnownUiMode: Int? = null
    var currentArticleUrl: String? = null
    /**
     * Only updateArticleDetail sets this, so it stays null until a load has been delivered there.
     */
    var articleDetail: ArticleDetail? = null
        private set

    val recommendedProductsConfig: RecommendedProductsConfig by inject()
    val alvator: Alvator by inject()

    val appConfigManager: AppConfigManager by inject()

    /**
     * Holds the recommendation observer so that onCleared can dispose it together with any others
     * added here.
     */
    private val disposables = CompositeDisposable()

    private val activityLauncher: ActivityLauncher by inject()

    private val inAppPurchaseAnalyticsManager: InAppPurchaseAnalyticsManager by inject()

    private val keywordAnalyticManager: KeywordAnalyticManager by inject()

    private val brightCoveVideoManager: BrightCoveVideoManager by inject()
    private val zaobaoApiRepository: ZaobaoApiRepository by inject()

    /**
     * Starts as Idle, and updateArticleDetail fetches a video only in that state, so once Loaded
     * or Error is set no later update fetches again.
     */
    private val _videoState = MutableLiveData<BrightcoveVideoState>(BrightcoveVideoState.Idle)
    val videoState: LiveData<BrightcoveVideoState> get() = _videoState

    /**
     * Default acts as the "may load" gate for getDetails; Loading blocks repeat requests until
     * refreshArticleDetail resets it.
     */
    private val detailsResponseResult: MutableLiveData<DetailsResponseResult> = MutableLiveData()
    private val articleDisplayAction: MutableLiveData<ArticleDisplayAction> = MutableLiveData()

    /**
     * Copied once from analyticManager in init and pushed back to it before each screen view in
     * sendAnalytics.
     */
    private var level2SiteName = ""
    private var chapter1 = ""
    private var chapter2 = ""
    private var chapter3 = ""

    /** The recommended articles after the body, fed by [loadOutbrainArticles]. */
    val outbrainActions = MutableLiveData<OutbrainActions>()
    private val loginManager: LoginManager by inject()
    private val firebaseInstanceProvider: FirebaseInstanceProvider by inject()

    /**
     * endOfArticleContent is the same LiveData object, exposed read-only as
     * endOfArticleContentEvent.
     */
    private val endOfArticleReached = MutableLiveData(false)
    private val endOfArticleContent = endOfArticleReached
    val endOfArticleContentEvent: LiveData<Boolean>
        get() = endOfArticleContent

    /**
     * Both LiveData get a starting value here, so getDetails finds Default on its first call.
     */
    init {
        detailsResponseResult.value = DetailsResponseResult.Default
        articleDisplayAction.value = ArticleDisplayAction.Empty()

        level2SiteName = analyticManager.level2SiteName
        chapter1 = analyticManager.chapter1
        chapter2 = analyticManager.chapter2
        chapter3 = analyticManager.chapter3

        keywordAnalyticManager.setLevel2SiteName(level2SiteName)
        keywordAnalyticManager.setChapter1(chapter1)
        keywordAnalyticManager.setChapter2(chapter2)
        keywordAnalyticManager.setChapter3(chapter3)
    }

    fun articlePageBottomBannerClicked(bannerUrl: String) {
        articleDetail?.let {
            analyticManager.sendArticlePagePlaceholderClick(bannerUrl, it)
        }
    }

    fun authorClicked(context: Context, author: Author) {
        activityLauncher.launchAuthorCategoryActivity(context, author)
    }

    /**
     * Turns the flag from false to true once, and only after an article is stored; later calls
     * emit nothing new because the value is already true.
     */
    fun endOfArticleNativeBody() {
        articleDetail?.let {
            if (endOfArticleReached.value == false) {
                endOfArticleReached.value = true
            }
        }
    }

    open fun endOfArticlePage() {
        articleDetail?.let {
            analyticManager.sendEndOfPage(it)
        }
    }

    /**
     * Returns an empty map when no article is stored or when the manager returns null for it.
     */
    fun getAppAnalyticsDataMapForShoppingWidget(): Map<String, Any> {
        articleDetail?.let {
            analyticManager.getAppAnalyticsDataMapForShoppingWidget(it)?.let { analyticsMap ->
                return analyticsMap
            }
        }

        return emptyMap()
    }

    /**
     * The flow is collected in a child of viewModelScope, so collection stops when the ViewModel
     * is cleared.
     */
    fun getArticleBottomBannerData() {
        viewModelScope.launch {
            zaobaoApiRepository.getArticleBottomBanner().onEach { resource ->
                when (resource) {
                    is Resource.Success -> {
                        Timber.d(">>> getArticleBottomBannerData Success")
                        // Only a Success that has a non-null item changes the display; Error and
                        // Loading are only logged.
                        resource.data?.data?.item?.let {
                            articleDisplayAction.value = ArticleDisplayAction.ArticlePageBottomBanner(it.imageUrl, it.bannerUrl)
                        }
                    }
                    is Resource.Error -> Timber.d(">>> getArticleBottomBannerData Error ${resource.message}")
                    is Resource.Loading -> Timber.d(">>> getArticleBottomBannerData Loading")
                }
            }.launchIn(this)
        }
    }

    /**
     * The url is sent as Base64 with NO_WRAP, so no line breaks appear in the id even for long
     * urls.
     */
    fun getDetails() {
        val b64BytesUrl = Base64.encodeToString(articleUrl.toByteArray(), Base64.NO_WRAP)
        // A second call while a load is running, or after Loaded, does nothing;
        // refreshArticleDetail is the way to load again.
        if (detailsResponseResult.value == DetailsResponseResult.Default) {
            detailsResponseResult.value = DetailsResponseResult.Loading
            articleDisplayAction.value = ArticleDisplayAction.Loading

            // The observer is given detailsResponseResult and the encoded id together with the
            // load request.
            val articleDetailResponseObserver = ArticleDetailResponseObserver(detailsResponseResult, b64BytesUrl)

            feedLoader.loadArticleDetail(articleDetailResponseObserver, b64BytesUrl)
        }
    }

    /**
     * Without a network the page shows a network error and keeps the current articleUrl.
     */
    fun handleArticleDetailsResponseError(context: Context, articleInfo: ArticleInfo) {
        if (!context.isNetworkAvailable()) { // check for internet connection
            articleDisplayAction.value = ArticleDisplayAction.NetworkError
            return
        }

        // A non-empty url is used as is; an empty one is rebuilt from the id, which holds the
        // Base64 url that getDetails created.
        var url = articleInfo.url
        if (url.isEmpty()) {
            try {
                // rebuild the url from the base64 encoded article id
                url = String(Base64.decode(articleInfo.id, Base64.DEFAULT))
            } catch (exception: Exception) {
                // error with decoding failure
                // ArticleId maybe empty or malformed data
                Timber.e(exception, "handleArticleDetailsResponseError Failed to decode article id ${articleInfo.id}\n$exception")

                // When decoding fails, neither the display action nor articleUrl is changed.
                return
            }
        }

        // internet is available
        articleDisplayAction.value = ArticleDisplayAction.WebUrl(url)
        // Stored so that a later getDetails encodes the fallback url.
        articleUrl = url
    }

    fun launchUrl(context: Context, url: String) {
        // A url whose extension is "pdf" opens the PDF screen; every other url opens the web view.
        if (url.getExtension() == "pdf") {
            activityLauncher.launchPDFUrlActivity(context, url)
        } else {
            activityLauncher.launchWebViewActivity(context, url)
        }
    }

    fun observeArticleDisplay(owner: LifecycleOwner, observer: Observer<ArticleDisplayAction>) {
        articleDisplayAction.observe(owner, observer)
    }

    fun observeDetailsResponseResult(owner: LifecycleOwner, observer: Observer<DetailsResponseResult>) {
        detailsResponseResult.observe(owner, observer)
    }

    override fun onCleared() {
        // Disposes the recommendation observer so that a late result cannot write to this
        // ViewModel after clearing.
        disposables.dispose()
        super.onCleared()
    }

    fun onLoginClicked() {
        articleDetail?.let {
            analyticManager.sendLoginClicked(it)
        }
    }

    fun onSubscribeClicked() {
        articleDetail?.let {
            analyticManager.sendSubscribeClickEvent(it)
            // A paid article counts as PREMIUM and any other as FREE for the subscribe analytics.
            val contentCategory = if (it.isPaid) ContentCategory.PREMIUM else ContentCategory.FREE
            inAppPurchaseAnalyticsManager.setSubscribeFrom(From.ARTICLE_DETAIL)
            inAppPurchaseAnalyticsManager.setContentCategory(contentCategory)
        }
    }

    /**
     * The content recommendations for the reader (the home feed's request) become the page's
     * recommendation rows: a header, then one row per article, opened by its url.
     */
    fun loadOutbrainArticles(articleUrl: String) {
        // A fresh random UUID is sent with each request, together with the reader's visitor id and
        // category and the device id.
        val request = ContentRecommendationsRequest(loginManager.userSession.visitorId, firebaseInstanceProvider.deviceId,
            loginManager.userSession.visitorCategory, Utils.getRandomUUID(), emptyList())
        feedLoader.loadContentRecommendations(object : DisposableObserver<FeedComponentData>() {
            override fun onNext(data: FeedComponentData) {
                // The parameter shadows the property, so the current article is dropped by the url
                // the caller passed. For example, two sections of two cards each, one of which is
                // the current article, become three rows.
                val cards = data.feedList.flatMap { it.listData }.filter { it.url.isNotEmpty() && it.url != articleUrl }
                // The header row always comes first, so a success always holds at least one row
                // even when no cards are left.
                outbrainActions.value = OutbrainActions.Success(listOf(OutbrainRecommended(header = getKoin().get<Context>().getString(R.string.outbrain_articles_header), type = OBCardType.HEADER)) +
                    cards.map { OutbrainRecommended(title = it.title, url = it.url, date = it.publishedDate,
                        imageUrl = it.imageUrls.firstOrNull()?.url ?: "",
                        type = if (it.imageUrls.isEmpty()) OBCardType.DEFAULT else OBCardType.ITEM_IMAGE) })
            }
            // Errors replace the rows with a Failure; onComplete leaves the last rows in place.
            override fun onError(e: Throwable) { outbrainActions.value = OutbrainActions.Failure(e) }
            override fun onComplete() {}
        }.also { disposables.add(it) }, request)
    }

    fun refreshArticleDetail() {
        // Resetting to Default is what lets the following getDetails call pass its gate.
        detailsResponseResult.value = DetailsResponseResult.Default
        getDetails()
    }

    fun sendAnalytics(source: String) {
        articleDetail?.let {
            // The saved analytics values are pushed back first, because analyticManager may hold
            // different values by this time.
            analyticManager.setAnalyticsValues(level2SiteName, chapter1, chapter2, chapter3)
            analyticManager.sendScreenView(it, source)
        }
    }

    fun sendArticleDetailAnalytic(clickCategory: ClickCategory, clickAction: ClickAction) {
        articleDetail?.let {
            analyticManager.sendArticleDetailAnalytic(clickCategory, clickAction, it)
        }
    }

    open fun updateArticleDetail(articleDetail: ArticleDetail, from: String) {
        this.articleDetail = articleDetail
        // From now on getDetails would encode the loaded article's own url rather than the one it
        // was opened with.
        articleUrl = articleDetail.url
        // Marks the load as done, which also blocks getDetails until refreshArticleDetail runs.
        detailsResponseResult.value = DetailsResponseResult.Loaded

        // Only the first video of the article is used.
        val brightCoveVideo = articleDetail.videos.firstOrNull()

        if (brightCoveVideo != null && _videoState.value == BrightcoveVideoState.Idle) {
            brightCoveVideoManager.getVideo(
                    brightCoveVideo.id,
                    object : VideoListener() {
                        override fun onError(error: List<CatalogError>) {
                            super.onError(error)
                            _videoState.value = BrightcoveVideoState.Error(error)
                        }

                        // A null video leaves the state at Idle, so a later update can try again.
                        override fun onVideo(video: Video?) {
                            video?.let {
                                _videoState.value = BrightcoveVideoState.Loaded(it)
                            }
                        }
                    }
            )
        }

        when {
            // An external url takes precedence over the reg-wall and full-content checks. When it
            // is set, the article did not arrive by swipe and the external url equals the
            // article's own url, no branch sets an action, so the display stays as it was.
            articleDetail.externalUrl.isNotEmpty() -> {
                if (from == From.SWIPE.value) {
                    // marking as remote web page
                    articleDisplayAction.value = ArticleDisplayAction.WebUrl(articleDetail.externalUrl, articleDetail, from)
                } else if (articleDetail.externalUrl != articleDetail.url) {
                    // marking as inapp navigation
                    articleDisplayAction.value = ArticleDisplayAction.InAppNavigation(articleDetail.externalUrl, articleDetail, from)
                }
            }
            // A reg-walled article is shown with the same native free display as full content.
            articleDetail.showRegWall -> {
                articleDisplayAction.value = ArticleDisplayAction.NativeFree(articleDetail)
            }
            articleDetail.isFullContent -> {
                articleDisplayAction.value = ArticleDisplayAction.NativeFree(articleDetail)
            }
            else -> {
                // Only an article with no external url, no reg wall and no full content reaches
                // the premium display.
                articleDisplayAction.value = ArticleDisplayAction.NativePremium(articleDetail)
            }
        }
    }
}
