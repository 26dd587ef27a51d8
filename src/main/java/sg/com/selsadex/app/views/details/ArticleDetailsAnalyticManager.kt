/*
 * Builds and sends analytics events for the article detail screen. Each send method asks
 * analyticHelper for a fresh data object filled from the ArticleDetail, sets a click category,
 * action, labels or title, and passes it to sendClickEvent, sendScreenViewEvent or
 * sendScrollDepthEvent. The helper's level2SiteName and chapter values are shared state:
 * setAnalyticsValues, sendScreenView and sendGiftOnboardingScreenView write them, and later label
 * building reads them. So events sent after those calls carry the updated values. Bookmark
 * analytics come from the delegated bookmarksAnalyticManager, and audio playback tracking goes to
 * sphAnalyticTracker.
 */
package sg.com.selsadex.app.views.details

import sg.com.selsadex.app.analytic.SphAnalyticTracker
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.bookmarks.BookmarksAnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ClickTitle
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.platformdata.analytics.AnalyticsConstantsProvider
import sg.com.selsadex.platformdata.models.network.ArticleDetail

/**
 * Members of BookmarksAnalyticManager that are not declared here are forwarded to the injected
 * bookmarksAnalyticManager through Kotlin interface delegation.
 */
class ArticleDetailsAnalyticManager(
    private val analyticHelper: AnalyticHelper,
    private val bookmarksAnalyticManager: BookmarksAnalyticManager,
    private val sphAnalyticTracker: SphAnalyticTracker,
    private val analyticsConstantsProvider: AnalyticsConstantsProvider
): AnalyticManager(), BookmarksAnalyticManager by bookmarksAnalyticManager {

    /**
     * This is set by sendEndOfPage and never cleared in this class, so each manager instance
     * reports end of article at most once.
     */
    private var endOfPageSent: Boolean = false

    init {
        // The value is read but not used.
        analyticHelper.level2SiteName
    }

    fun sendBookmark(articleDetail: ArticleDetail, isBookmark: Boolean) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.setClickCategory(ClickCategory.BOOKMARK)
        // True records REMOVE and false records ADD; the labels are the current screen names
        // followed by the headline.
        data.clickAction = if (isBookmark) ClickAction.REMOVE else ClickAction.ADD
        data.clickLabels = mutableListOf<String>().apply {
            addAll(analyticHelper.getScreenNames())
            add(articleDetail.headline)
        }
        sendClickEvent(analyticsData = data)
    }

    /**
     * Returns the same base fields the send methods start from, as a map, and sends nothing.
     */
    fun getAppAnalyticsDataMapForShoppingWidget(articleDetail: ArticleDetail): Map<String, Any> {
        return analyticHelper.createAnalyticsDataForArticleDetail(articleDetail).toMap()
    }

    /**
     * These getters read the helper live, so they reflect the latest setAnalyticsValues or
     * screen-view update.
     */
    val chapter1: String
        get() = analyticHelper.chapter1

    val chapter2: String
        get() = analyticHelper.chapter2

    val chapter3: String
        get() = analyticHelper.chapter3

    val level2SiteName: String
        get() = analyticHelper.level2SiteName

    fun sendAffiliateLinkClickEvent(articleDetail: ArticleDetail, productUrl: String) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.setClickCategory(ClickCategory.SHOPPING_LINK)
        data.clickAction = ClickAction.CLICK
        // The only label is the product URL, with no screen names or headline.
        data.clickLabels = listOf(productUrl)
        sendClickEvent(analyticsData = data)
    }

    fun sendArticleDetailAnalytic(clickCategory: ClickCategory, clickAction: ClickAction, articleDetail: ArticleDetail) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.setClickCategory(clickCategory)
        data.clickAction = clickAction
        // No labels or title are set here, so the event carries whatever
        // createAnalyticsDataForArticleDetail filled in.
        sendClickEvent(analyticsData = data)
    }

    fun sendArticlePagePlaceholderClick(url: String, articleDetail: ArticleDetail) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.setClickCategory(ClickCategory.ARTICLE_PAGE_PLACEHOLDER)
        data.clickAction = ClickAction.CLICK
        data.clickLabels = mutableListOf<String>().apply {
            addAll(analyticHelper.getScreenNames())
            add(url)
        }
        // The URL is both the last label and the click title.
        data.clickTitle = url
        sendClickEvent(analyticsData = data)
    }

    fun sendEndOfPage(articleDetail: ArticleDetail) {
        // Repeat calls return before any data is built, so scroll callbacks can call this freely.
        if (endOfPageSent) return
        endOfPageSent = true

        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.setClickCategory(ClickCategory.END_OF_ARTICLE)
        data.clickAction = ClickAction.VISIBLE
        data.clickLabels = mutableListOf<String>().apply {
            addAll(analyticHelper.getScreenNames())
            add(articleDetail.headline)
        }
        sendClickEvent(analyticsData = data)
    }

    fun sendGiftArticleAnalytics(clickCategory: String, clickAction: ClickAction, articleDetail: ArticleDetail, clickTitle: String) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        // The category here is a raw string, not a ClickCategory value.
        data.clickCategory = clickCategory
        data.clickAction = clickAction
        // The title is appended to the labels the helper already produced rather than replacing
        // them.
        data.clickLabels = data.clickLabels + listOf(clickTitle)
        data.clickTitle = clickTitle
        sendClickEvent(data)
    }

    fun sendGiftArticleButtonEvent(articleDetail: ArticleDetail, title: String, clickAction: ClickAction, additionalAppend: String = "") {
        var labels = listOf(title)

        if (articleDetail.headline.isNotEmpty()) {
            // The headline check gates the screen names too. With screen names [a, b], headline
            // "H", title "T" and additionalAppend "x", labels are [a, b, H, T, x] and the title is
            // "T::x". With an empty headline, labels are [T, x].
            labels = analyticHelper.getScreenNames() + listOf(articleDetail.headline) + labels
        }
        if (additionalAppend.isNotEmpty()) {
            labels += additionalAppend
        }

        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.clickCategory = "gift article"
        data.clickAction = clickAction
        data.clickLabels = labels
        data.clickTitle = if (additionalAppend.isNotEmpty()) "$title::$additionalAppend" else title
        sendClickEvent(data)
    }

    fun sendGiftArticleClickEvent(articleDetail: ArticleDetail) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.clickCategory = "gift article"
        data.clickAction = ClickAction.CLICK
        sendClickEvent(data)
    }

    fun sendGiftOnboardingScreenView(articleDetail: ArticleDetail, from: String) {
        // This write stays on the helper, so events sent later use the new site name as well.
        analyticHelper.level2SiteName = analyticHelper.getLevel2SiteNameByFromValue(from)
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.from = from
        data.pageName = analyticsConstantsProvider.giftArticleScreenName
        data.screenNames = analyticHelper.getScreenNames() + analyticsConstantsProvider.giftArticleScreenName
        // The labels are emptied, and the gift screen name is added both as the page name and as
        // the last screen name.
        data.clickLabels = listOf()
        sendScreenViewEvent(data)
    }

    fun sendLoginClicked(articleDetail: ArticleDetail) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.clickAction = ClickAction.CLICK
        data.setClickCategory(ClickCategory.LOGIN)

        // If level2SiteName equals ScreenName.MENU.value, the labels are [site name, chapter1,
        // LOGIN value]; otherwise they are [site name, LOGIN value].
        data.clickLabels = mutableListOf<String>().apply {
            add(analyticHelper.level2SiteName)
            if (analyticHelper.level2SiteName == ScreenName.MENU.value) {
                add(analyticHelper.chapter1)
            }
            add(ScreenName.LOGIN.value)
        }
        sendClickEvent(analyticsData = data)
    }

    fun sendWelredorPageView(articleDetail: ArticleDetail, pageTracker: WelredorPageTracker) {
        val eventProperties = analyticHelper.createWelredorAnalyticsDataForArticleDetail(articleDetail)
        // This event goes through the caller's page tracker instead of the send helpers.
        pageTracker.startTrack(
            eventProperties = eventProperties.toEventProperties(),
            page = WelredorPageTracker.Page.DETAIL,
            title = articleDetail.headline,
            url = articleDetail.url
        )
    }

    fun sendScreenView(articleDetail: ArticleDetail, from: String, sectionName: String = "", cardNumber: String = "") {
        // The site name is derived from the from value and kept on the helper before the data
        // object is built, so that object and later events use it.
        analyticHelper.level2SiteName = analyticHelper.getLevel2SiteNameByFromValue(from)
        val articleSource = when {
            // If publication is null, ?. yields null and null == false is false, giving "zb"; an
            // empty string also gives "zb"; only a non-empty publication gives "sm".
            articleDetail.publication?.isNullOrEmpty() == false -> "sm"
            else -> "zb"
        }

        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.from = from
        data.sectionName = sectionName
        data.cardNumber = cardNumber
        data.articleSource = articleSource

        sendScreenViewEvent(data)
    }

    fun sendScrollDepthEvent(articleDetail: ArticleDetail, scrollDepthPercentage: Float) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        // For example, 0.456f becomes 45.6 and then 45, since toInt truncates toward zero.
        data.scrollDepthPercentage = (scrollDepthPercentage * 100).toInt()
        sendScrollDepthEvent(data)
    }

    fun sendShare(articleDetail: ArticleDetail) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.setClickCategory(ClickCategory.SHARE_ARTICLE)
        data.clickAction = ClickAction.SHARE
        data.clickLabels = mutableListOf<String>().apply {
            addAll(analyticHelper.getScreenNames())
            add(articleDetail.headline)
        }
        sendClickEvent(analyticsData = data)
    }

    fun sendSubscribeClickEvent(articleDetail: ArticleDetail) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.clickAction = ClickAction.CLICK
        data.setClickCategory(ClickCategory.SUBSCRIBE_NOW)

        // Labels are only overwritten in the menu case; otherwise the helper's default labels are
        // sent.
        if (analyticHelper.level2SiteName == ScreenName.MENU.value) {
            data.clickLabels = listOf(analyticHelper.level2SiteName,
                analyticHelper.chapter1,
                articleDetail.headline)
        }

        sendClickEvent(analyticsData = data)
    }

    fun sendTTS(articleDetail: ArticleDetail, clickAction: ClickAction) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.setClickCategory(ClickCategory.SPEECH)
        data.clickAction = clickAction
        // The header-player value is both the click title and the last label.
        data.clickTitle = ClickTitle.HEADER_PLAYER.value
        data.clickLabels = mutableListOf<String>().apply {
            addAll(analyticHelper.getScreenNames())
            add(articleDetail.headline)
            add(ClickTitle.HEADER_PLAYER.value)
        }
        sendClickEvent(analyticsData = data)
    }

    fun sendTextSize(articleDetail: ArticleDetail) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.setClickCategory(ClickCategory.TEXTSIZE)
        data.clickAction = ClickAction.CLICK
        data.clickLabels = mutableListOf<String>().apply {
            addAll(analyticHelper.getScreenNames())
            add(articleDetail.headline)
        }
        sendClickEvent(analyticsData = data)
    }

    fun sendToolbarSubscribeClickEvent(articleDetail: ArticleDetail) {
        val data = analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)
        data.clickAction = ClickAction.CLICK
        data.setClickCategory(ClickCategory.TOOLBAR_SUBSCRIBE_NOW)

        // Only the headline is sent, with no screen names.
        data.clickLabels = listOf(articleDetail.headline)
        sendClickEvent(analyticsData = data)
    }

    fun setAnalyticsValues(level2SiteName: String, chapter1: String, chapter2: String, chapter3: String) {
        // Updates happen only when the site name differs ignoring case, so new chapter values
        // passed with the same site name are dropped.
        if (!analyticHelper.level2SiteName.equals(level2SiteName, ignoreCase = true)) {
            analyticHelper.new(level2SiteName)
            // The chapters are assigned after new(...), so these are the last values written to
            // the helper.
            analyticHelper.chapter1 = chapter1
            analyticHelper.chapter2 = chapter2
            analyticHelper.chapter3 = chapter3
        }
    }

    /**
     * The start and stop calls go straight to sphAnalyticTracker and should be paired with
     * stopTTSBackgroundTracking.
     */
    fun startTTSBackgroundTracking() {
        sphAnalyticTracker.startAudioPlayback()
    }

    fun stopTTSBackgroundTracking() {
        sphAnalyticTracker.stopAudioPlayback()
    }
}
