/*
 * Builds and sends analytics events for the article detail screen. Each send method gets article
 * click data from AnalyticHelper, sets its category, action and label, and passes it to the
 * inherited sendClickEvents or sendScreenView. Bookmark and gamification calls are delegated to
 * the injected managers through Kotlin interface delegation. AnalyticHelper is mutable state
 * shared by every method here: sendScreenView, sendGiftOnboardingScreenView and setAnalyticsValues
 * write its level-2 site name and chapters, and later labels read them back. To carry the resolved
 * entry source, a screen view must therefore be sent before the click events. Most labels take the
 * form screenName::headline.
 */
package sg.com.selsadex.appbt.views.details

import com.google.firebase.analytics.FirebaseAnalytics
import com.selsadex.rewardsmodule.model.CampaignPage
import sg.com.selsadex.appbt.analytic.SphAnalyticTracker
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.analytic.BookmarksAnalyticManager
import sg.com.selsadex.appbt.domains.analytic.GamificationAnalyticManager
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.utils.WelredorPageTracker
import sg.com.selsadex.platformdata.models.network.ArticleData

/**
 * Inherits sendClickEvents, sendScreenView and the FROM constants from AnalyticManager, which
 * receives the FirebaseAnalytics instance. Members of the bookmark and gamification interfaces not
 * declared here are forwarded to the injected managers.
 */
@Suppress("unused")
class ArticleDetailsAnalyticManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper,
    private val bookmarksAnalyticManager: BookmarksAnalyticManager,
    private val gamificationAnalyticManager: GamificationAnalyticManager,
    private val sphAnalyticTracker: SphAnalyticTracker
) : AnalyticManager(firebaseAnalytics),
    BookmarksAnalyticManager by bookmarksAnalyticManager,
    GamificationAnalyticManager by gamificationAnalyticManager {

    // The end-of-article event is only sent once per manager
    private var endOfPageSent: Boolean = false
    /**
     * Starts from the helper's value at construction time. It is the fallback in
     * resolveScreenName, so an ordinary navigation source keeps the last level-2 name that was
     * set.
     */
    private var currentLevel2SiteName: String = analyticHelper.level2SiteName

    /**
     * These getters read through to the helper on each access, so they reflect later changes made
     * by setAnalyticsValues or other users of the same helper.
     */
    val chapter1
        get() = analyticHelper.chapter1
    val chapter2
        get() = analyticHelper.chapter2
    val chapter3
        get() = analyticHelper.chapter3
    val level2SiteName: String
        get() = analyticHelper.level2SiteName

    // Maps the navigation source to the level-2 site name used for tracking
    private fun resolveScreenName(from: String): String {
        // Compares against the string values of FROM. For example, a from equal to FROM.URL.value
        // yields ScreenName.DEEPLINK.value, while any unmatched source, including an empty string,
        // returns currentLevel2SiteName unchanged.
        return when {
            from == FROM.PUSH_NOTIFICATION.value -> ScreenName.PUSH_NOTIFICATION.value
            from == FROM.CONTENT_RECOMMENDATION.value -> ScreenName.CONTENT_RECOMMENDATION.value
            from == FROM.URL.value -> ScreenName.DEEPLINK.value
            else -> currentLevel2SiteName
        }
    }

    fun sendAddBookmark(articleDetail: ArticleDetail) {
        this.sendClickEvents(
            this.analyticHelper.createArticleClickData(articleDetail)
                .setClickCategory(ClickCategory.BOOKMARK)
                .setClickAction(ClickAction.ADD)
        )
    }

    /**
     * The label is built from the helper's current screen name. Level-2 site name and chapter1 are
     * then copied explicitly from the helper onto the event data.
     */
    fun sendArticleDetailAnalytic(
        clickCategory: ClickCategory,
        clickAction: ClickAction,
        articleDetail: ArticleDetail
    ) {
        val clickLabel = "${analyticHelper.screenName}::${articleDetail.headline}"
        val analyticData = analyticHelper.createArticleClickData(articleDetail)

        this.sendClickEvents(
            analyticData.setClickCategory(clickCategory)
            .setClickAction(clickAction)
            .setClickLabel(clickLabel)
            .setLevel2SiteName(analyticHelper.level2SiteName)
            .setChapter1(analyticHelper.chapter1))
    }

    /**
     * A true isBookmark sends a remove event and a false one sends an add event, so callers pass
     * the state before the toggle.
     */
    fun sendBookmark(articleDetail: ArticleDetail, isBookmark: Boolean) {
        if (isBookmark) {
            sendRemoveBookmark(articleDetail)
        } else {
            sendAddBookmark(articleDetail)
        }
    }

    fun sendEndOfPage(articleDetail: ArticleDetail) {
        // Nothing in this class resets the flag, so one instance reports end of article at most
        // once, however many articles it tracks.
        if (endOfPageSent) return
        endOfPageSent = true
        val clickLabel = "${analyticHelper.screenName}::${articleDetail.headline}"

        this.sendClickEvents(
            this.analyticHelper.createArticleClickData(articleDetail)
                .setClickCategory(ClickCategory.END_OF_ARTICLE)
                .setClickAction(ClickAction.VISIBLE)
                .setClickLabel(clickLabel)
        )
    }

    fun sendGiftArticleAnalytics(
        clickCategory: ClickCategory,
        clickAction: ClickAction,
        articleDetail: ArticleDetail,
        clickTitle: String
    ) {
        // With screen name S, headline H and title T, the label becomes S::H::T. T is also stored
        // separately as the click title.
        val clickLabel = "${analyticHelper.screenName}::${articleDetail.headline}"
        this.sendClickEvents(
            analyticHelper.createArticleClickData(articleDetail)
                .setClickCategory(clickCategory)
                .setClickAction(clickAction)
                .setClickLabel("$clickLabel::$clickTitle")
                .setClickTitle(clickTitle)
                .setLevel2SiteName(analyticHelper.level2SiteName)
                .setChapter1(analyticHelper.chapter1)
                .setChapter2(analyticHelper.chapter2)
                .setChapter3(analyticHelper.chapter3)
        )
    }

    /**
     * Unlike the other gift methods, this one does not overwrite the label. It appends clickTitle
     * and then additionalAppend to whatever label createArticleClickData produced.
     */
    fun sendGiftArticleButtonEvent(
        articleDetail: ArticleDetail,
        clickTitle: String,
        clickAction: ClickAction,
        additionalAppend: String = ""
    ) {
        this.sendClickEvents(
            analyticHelper.createArticleClickData(articleDetail)
                .setClickCategory(ClickCategory.GIFT_ARTICLE)
                .setClickAction(clickAction)
                .appendClickLabel(clickTitle)
                .appendClickLabel(additionalAppend)
        )
    }

    fun sendGiftArticleClickEvent(articleDetail: ArticleDetail) {
        val clickLabel = "${analyticHelper.screenName}::${articleDetail.headline}"
        // Passes the category's string value rather than the enum, and copies the helper's level-2
        // site name onto the event.
        this.sendClickEvents(
            analyticHelper.createArticleClickData(articleDetail)
                .setClickCategory(ClickCategory.GIFT_ARTICLE.value)
                .setClickAction(ClickAction.CLICK)
                .setClickLabel(clickLabel)
                .setLevel2SiteName(analyticHelper.level2SiteName)
        )
    }

    fun sendGiftOnboardingScreenView(
        articleDetail: ArticleDetail,
        from: String
    ) {
        // The resolved name is written to both this class and the helper before the data is
        // created, so this event and later labels use it.
        currentLevel2SiteName = resolveScreenName(from)
        analyticHelper.level2SiteName = currentLevel2SiteName
        this.sendScreenView(
            this.analyticHelper.createArticleClickData(
                articleDetail,
                from
            ).apply {
                val screenTitle = ScreenName.GIFT_ARTICLE.value
                setPageName(screenTitle)
                setScreenName("${analyticHelper.screenName}::$screenTitle")
                setClickLabel("")
            }
        )
    }

    fun sendLoginClicked(articleDetail: ArticleDetail) {
        this.sendClickEvents(
            analyticHelper.createArticleClickData(articleDetail)
                .setClickAction(ClickAction.CLICK)
                .setClickCategory(ClickCategory.LOGIN).apply {
                    // For example, when level-2 is the menu name and chapter1 is C, the label is
                    // MENU::C::Login using ScreenName.MENU.value. Otherwise it is
                    // level2SiteName::Login.
                    if (analyticHelper.level2SiteName == ScreenName.MENU.value) {
                        setClickLabel("${ScreenName.MENU.value}::${analyticHelper.chapter1}::Login")
                    } else {
                        setClickLabel("${analyticHelper.level2SiteName}::Login")
                    }
                }
        )
    }

    fun sendWelredorPageView(
        articleDetail: ArticleDetail,
        pageTracker: WelredorPageTracker
    ) {
        // Bypasses sendClickEvents and hands the built article data, the DETAIL page type, the
        // headline and the URL straight to the supplied tracker.
        pageTracker.startTrack(
            this.analyticHelper.createWelredorArticleAnalyticData(articleDetail).build(),
            WelredorPageTracker.Page.DETAIL,
            articleDetail.headline,
            articleDetail.url
        )
    }

    fun sendRemoveBookmark(articleDetail: ArticleDetail) {
        this.sendClickEvents(
            this.analyticHelper.createArticleClickData(articleDetail)
                .setClickCategory(ClickCategory.BOOKMARK)
                .setClickAction(ClickAction.REMOVE)
        )
    }

    fun sendScreenView(articleDetail: ArticleDetail, from: String) {
        currentLevel2SiteName = resolveScreenName(from)
        analyticHelper.level2SiteName = currentLevel2SiteName
        // Resolves the source first, like the gift onboarding view. The article is then recorded
        // on the gamification manager after the screen view is sent.
        this.sendScreenView(this.analyticHelper.createArticleClickData(articleDetail, from))
        gamificationAnalyticManager.currentArticleDetailDisplay = articleDetail
    }

    fun sendShare(articleDetail: ArticleDetail) {
        val clickLabel = "${analyticHelper.screenName}::${articleDetail.headline}"
        this.sendClickEvents(
            this.analyticHelper.createArticleClickData(articleDetail)
                .setClickCategory(ClickCategory.SHARE_ARTICLE)
                .setClickAction(ClickAction.SHARE)
                .setClickLabel(clickLabel)
        )
    }

    fun sendSubscribeClickEvent(articleDetail: ArticleDetail) {
        this.sendClickEvents(
            analyticHelper.createArticleClickData(articleDetail)
                .setClickAction(ClickAction.CLICK)
                .setClickCategory(ClickCategory.SUBSCRIBE_NOW).apply {
                    // Follows the same menu rule as sendLoginClicked, with the headline in place
                    // of Login. Outside the menu, the label is screenName::headline.
                    if (analyticHelper.level2SiteName == ScreenName.MENU.value) {
                        setClickLabel("${ScreenName.MENU.value}::${analyticHelper.chapter1}::${articleDetail.headline}")
                    } else {
                        setClickLabel("${analyticHelper.screenName}::${articleDetail.headline}")
                    }
                }
        )
    }

    fun sendTTS(
        articleDetail: ArticleDetail,
        clickAction: ClickAction
    ) {
        this.sendClickEvents(
            this.analyticHelper.createArticleClickData(articleDetail)
                .setClickCategory(ClickCategory.SPEECH)
                .setClickAction(clickAction)
                .setClickLabel("${analyticHelper.screenName}::${articleDetail.headline}::${ClickTitle.HEADER_PLAYER.value}")
        )
    }

    /**
     * Background audio time is tracked by SphAnalyticTracker and not by Firebase events.
     */
    fun startTTSBackgroundTracking() {
        sphAnalyticTracker.startAudioPlayback()
    }

    fun stopTTSBackgroundTracking() {
        sphAnalyticTracker.stopAudioPlayback()
    }

    fun sendTextSize(articleDetail: ArticleDetail) {
        val clickLabel = "${analyticHelper.screenName}::${articleDetail.headline}"

        this.sendClickEvents(
            this.analyticHelper.createArticleClickData(articleDetail)
                .setClickCategory(ClickCategory.TEXTSIZE)
                .setClickAction(ClickAction.CLICK)
                .setClickLabel(clickLabel)
        )
    }

    fun sendToolbarSubscribeClickEvent(articleDetail: ArticleDetail) {
        this.sendClickEvents(
            analyticHelper.createArticleClickData(articleDetail)
                .setClickAction(ClickAction.CLICK)
                .setClickCategory(ClickCategory.TOOLBAR_SUBSCRIBE_NOW).apply {
                    if (analyticHelper.level2SiteName == ScreenName.MENU.value) {
                        setClickLabel("${ScreenName.MENU.value}::${analyticHelper.chapter1}::${articleDetail.headline}")
                    } else {
                        setClickLabel("${analyticHelper.screenName}::${articleDetail.headline}")
                    }
                }
        )
    }

    fun setAnalyticsValues(level2SiteName: String, chapter1: String, chapter2: String, chapter3: String) {
        // The local name is always updated. The helper is reset with new() and given the three
        // chapters only when the name differs ignoring case: passing "news" while the helper holds
        // "News" leaves the old chapters in place.
        currentLevel2SiteName = level2SiteName
        if (!analyticHelper.level2SiteName.equals(level2SiteName, true)) {
            analyticHelper.new(level2SiteName)
            analyticHelper.chapter1 = chapter1
            analyticHelper.chapter2 = chapter2
            analyticHelper.chapter3 = chapter3
        }
    }
}
