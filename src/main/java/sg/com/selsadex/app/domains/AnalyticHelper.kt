/*
 * Keeps a mutable navigation position, made of a level-2 site name and up to three chapter names,
 * and builds AnalyticsData events from it. new() sets the site name and clears the chapters,
 * push() and pop() move one step deeper or shallower, and newPush() calls new() for some feed
 * events. The create methods copy the current position into a fresh AnalyticsData, usually with a
 * device id read from the store, and then add article, video, PDF or other event fields. Because
 * the position is shared state, navigation must be updated before an event is built for it to show
 * the new screen.
 */
package sg.com.selsadex.app.domains

import kotlin.time.Duration.Companion.seconds
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.FirebaseInstanceProvider
import sg.com.selsadex.appbt.views.bnavigation.FeedClickEvent
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.BiometricType
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ContentCategory
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.format
import sg.com.selsadex.platformdata.analytics.AnalyticsConstantsProvider
import sg.com.selsadex.platformdata.enums.PaidMode
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.platformdata.models.network.Keyword

/**
 * Builds analytics data and tracks the screen hierarchy
 */
class AnalyticHelper(
    private val deviceIdStore: DeviceIdStore,
    private val analyticsConstantsProvider: AnalyticsConstantsProvider,
    private val firebaseInstanceProvider: FirebaseInstanceProvider,
    private val accountRepo: AccountRepo
) {
    companion object {
        // Values for the language preference analytic custom dimension
        const val CUSTOM_DIMENSION_LANGUAGE_SIMPLIFIED_CHINESE = "SC"
        const val CUSTOM_DIMENSION_LANGUAGE_TRADITIONAL_CHINESE = "TC"

        /**
         * Only PREMIUM and REGISTERED_PREMIUM get their own category; any other paid mode is
         * reported as FREE.
         */
        private fun contentCategoryFor(paidMode: PaidMode): ContentCategory =
            when (paidMode) {
                PaidMode.PREMIUM -> ContentCategory.PREMIUM
                PaidMode.REGISTERED_PREMIUM -> ContentCategory.REGISTERED_PREMIUM
                else -> ContentCategory.FREE
            }

        private fun stripPublicationPrefix(source: String): String {
            // Removes the first case-insensitive match of the publication name plus underscore,
            // anywhere in the string and not only at the start; with a name ABC, "abc_123" becomes
            // "123" and "x_ABC_1" becomes "x_1".
            return source.replaceFirst("${ProductConfig.publicationConfig.publication.name}_", "", true)
        }
    }

    /**
     * Together with the three chapters, this is the navigation position copied into built events;
     * a blank value marks an unset level and is dropped from screen names.
     */
    var level2SiteName: String = ""
    var chapter1: String = ""
    var chapter2: String = ""
    var chapter3: String = ""

    /**
     * Snapshot of the current position as a free listing page; later push, pop or new calls do not
     * change an object already returned.
     */
    fun createAnalyticsData(): AnalyticsData = createBaseAnalyticsData(deviceIdStore).apply {
        level2SiteName = this@AnalyticHelper.level2SiteName
        screenNames = getScreenNames()
        pageName = getPageName()
        chapter1 = this@AnalyticHelper.chapter1
        chapter2 = this@AnalyticHelper.chapter2
        chapter3 = this@AnalyticHelper.chapter3
        contentType = ContentType.LISTING
        contentCategory = ContentCategory.FREE
    }

    fun createAnalyticsDataForArticleTitleAndId(
        articleTitle: String,
        articleId: String
    ): AnalyticsData = createAnalyticsData().also {
        // Click labels are the screen names with the title appended, e.g. site Home, chapter1 News
        // and title T give [Home, News, T].
        it.clickLabels = getScreenNames() + articleTitle
        it.articleId = stripPublicationPrefix(articleId)
    }

    /**
     * Used when navigating a step in the functional hierarchy of screens
     */
    fun push(chapterName: String) {
        // Fills the first blank level, but ignores a name equal to the level just above it, and
        // once all three are set a new name replaces chapter3. Example: push(A), push(A), push(B),
        // push(C), push(D) gives A/B/D, while push(A), push(B), push(A) gives A/B/A because only
        // the adjacent level is compared.
        if (chapter1.isBlank()) {
            chapter1 = chapterName
            chapter2 = ""
            chapter3 = ""
        } else if (chapter2.isBlank() && chapter1 != chapterName) {
            chapter2 = chapterName
            chapter3 = ""
        } else if (chapter3.isBlank() && chapter2.isNotBlank() && chapter2 != chapterName) {
            chapter3 = chapterName
        } else if (chapter3.isNotBlank() && chapter3 != chapterName) {
            chapter3 = chapterName
        }
    }

    /**
     * Used when "back"ing out of a step in the functional hierarchy of screens
     */
    fun pop() {
        // Clears only the deepest set chapter and never the site name; e.g. A/B/D becomes A/B,
        // then A, then nothing, and further pops change nothing.
        if (chapter3.isNotBlank()) {
            chapter3 = ""
        } else if (chapter2.isNotBlank()) {
            chapter2 = ""
        } else if (chapter1.isNotBlank()) {
            clearAllChapters()
        }
    }

    /**
     * Sets the level 2 site name.
     * This will reset chapter 1,2 and 3
     */
    fun new(level2: ScreenName) {
        level2SiteName = level2.value
        clearAllChapters()
    }

    /**
     * Sets the level 2 site name.
     * This will reset chapter 1,2 and 3
     */
    fun new(level2: String) {
        level2SiteName = level2
        clearAllChapters()
    }

    /**
     * Worker method for common base values used in all Analytics Datas
     */
    private fun createBaseAnalyticsData(deviceIdStore: DeviceIdStore): AnalyticsData = AnalyticsData {
        // Read from the store each time data is built, so later changes to the store are picked up.
        deviceId = deviceIdStore.deviceId
    }

    /**
     * Clear all chapter values
     */
    fun clearAllChapters() {
        chapter1 = ""
        chapter2 = ""
        chapter3 = ""
    }

    /**
     * Used for the most generic AnalyticData.
     * This populates the majority of the data values
     */
    fun createAnalyticsDataForVirtualPageView(): AnalyticsData = createBaseAnalyticsData(deviceIdStore).apply {
        // Sets the same position and listing fields as createAnalyticsData.
        level2SiteName = this@AnalyticHelper.level2SiteName
        screenNames = getScreenNames()
        pageName = getPageName()
        chapter1 = this@AnalyticHelper.chapter1
        chapter2 = this@AnalyticHelper.chapter2
        chapter3 = this@AnalyticHelper.chapter3
        contentType = ContentType.LISTING
        contentCategory = ContentCategory.FREE
        pagination = this.pagination
    }

    /**
     * Builds on the title-and-id variant, so click labels end with the title and the id loses its
     * publication prefix, then replaces the listing defaults with the article type and the
     * category from the paid mode.
     */
    fun createAnalyticsDataForArticle(articleData: ArticleData): AnalyticsData =
        createAnalyticsDataForArticleTitleAndId(
            articleData.title,
            articleData.id
        ).also {
            it.url = articleData.articleUrl
            it.contentType = ContentType.ARTICLE
            it.contentCategory = contentCategoryFor(articleData.paidMode)
        }

    fun createAnalyticsDataForArticleDetail(articleDetail: ArticleDetail): AnalyticsData = createAnalyticsData().also {
        with(articleDetail) {
            // The headline becomes the page name and is appended to screen names, e.g. Home/News
            // with headline H gives page name H and screens [Home, News, H].
            it.pageName = headline
            it.screenNames = getScreenNames() + headline
            it.url = url
            it.articleId = stripPublicationPrefix(documentId)
            it.articleAuthors = authors
            // publishedTime is taken as seconds and formatted with the article-published pattern.
            it.publicationDate = publishedTime.seconds.format(FormatPattern.ArticlePublished)
            it.contentType = ContentType.ARTICLE
            it.contentCategory = contentCategoryFor(paidMode)
            it.keywords = keywords
            it.grapeshotKeywords = sentiment.keywords
            it.articleReadTimeMins = readingTime
            it.articleSource = external.source
            it.cueArticleId = external.id
            it.articleCategories = articleCategories
        }
    }

    fun createAnalyticsDataForVideo(articleData: ArticleListItem): AnalyticsData = createAnalyticsData().also {
        // Reads level2SiteName from the new object, which createAnalyticsData already set from
        // this helper, so it equals the site name at build time.
        it.contentGroup = it.level2SiteName
        it.videoTitle = articleData.title
        it.videoId = articleData.videoId
        it.videoSource = "zbsg"
        it.videoAutoPlayed = "yes"
        it.videoPublishedDate = articleData.publishedTime.seconds.format(FormatPattern.ArticlePublished)
        it.videoTags = articleData.tags
        it.videoLanguage = "zh"
        it.videoUrl = articleData.url
        it.videoProvider = "brightcove"
        it.videoCategory = articleData.sectionName
        it.visible = "true"
        it.pageName = articleData.title
        it.url = articleData.url
        it.abVariant = ""
        it.contentCategory = ContentCategory.FREE
    }

    /**
     * With the default null, videoTitle stays null and only the site name and free category are
     * added to the listing snapshot.
     */
    fun createAnalyticsDataForVideoCustomEvent(articleData: ArticleListItem? = null): AnalyticsData =
        createAnalyticsData().also {
            it.contentGroup = level2SiteName
            it.videoTitle = articleData?.title
            it.contentCategory = ContentCategory.FREE
        }

    /**
     * Carries the device id, the fixed source and medium and the article type, but no site name,
     * chapters or screen names.
     */
    fun createAnalyticsDataForArticlePushNotification(): AnalyticsData = createBaseAnalyticsData(deviceIdStore).also {
        it.source = "editorialteam"
        it.medium = "notification"
        it.contentType = ContentType.ARTICLE
    }

    /**
     * Exact string matches on known entry sources return a fixed screen name; anything else,
     * including an empty string, returns the current site name.
     */
    fun getLevel2SiteNameByFromValue(from: String): String {
        return if (from == From.PUSH_NOTIFICATION.value) {
            ScreenName.PUSH_NOTIFICATION.value
        } else if (from == From.OUTBRAIN_RECOMMENDATION.value) {
            ScreenName.CONTENT_RECOMMENDATION.value
        } else if (from == From.URL.value) {
            ScreenName.DEEPLINK.value
        } else if (from == From.SHORT_VIDEO_PLAYER.value) {
            ScreenName.SHORT_VIDEO_PLAYER.value
        } else {
            level2SiteName
        }
    }

    /**
     * Provide a list of the non-blank level 2 site name and chapters
     */
    fun getScreenNames(): List<String> = listOf(
        level2SiteName,
        chapter1,
        chapter2,
        chapter3
    ).filterNot { it.isBlank() }

    /**
     * Copies the site name and page name but not the chapters or screen names, and the biometric
     * type is always TOUCH.
     */
    fun createAnalyticsDataForBiometric(): AnalyticsData = createBaseAnalyticsData(deviceIdStore).also {
        it.level2SiteName = level2SiteName
        it.pageName = getPageName()
        it.biometricType = BiometricType.TOUCH
    }

    /**
     * Returns the deepest non-blank chapter, falling back to the level 2 site name
     */
    fun getPageName(): String {
        return chapter3.ifBlank { chapter2.ifBlank { chapter1.ifBlank { level2SiteName } } }
    }

    /**
     * Only the device id is set.
     */
    fun createAnalyticsDataForDeeplink(): AnalyticsData = createBaseAnalyticsData(deviceIdStore)

    fun createAnalyticsDataForUserKeywordsAndFollowedAuthors(
        userKeywords: List<Keyword>,
        followedAuthors: List<Author>
    ): AnalyticsData = createBaseAnalyticsData(deviceIdStore).apply {
        contentCategory = ContentCategory.FREE
        // Anonymous visitors get the not-set markers instead of the given lists, whatever those
        // lists contain; the category is read from the store on each call.
        if (deviceIdStore.visitorCategory.isAnonymous) {
            setUserKeywordsToNotSet()
            setFollowedAuthorsToNotSet()
        } else {
            this.userKeywords = userKeywords
            this.followedAuthors = followedAuthors
        }
    }

    /**
     * Fixed install event with a constant site name; the current navigation position is not used.
     */
    fun createAnalyticsDataForInstallReferrer(): AnalyticsData = createBaseAnalyticsData(deviceIdStore).also {
        it.level2SiteName = "app_install"
        it.clickCategory = ClickCategory.APP_INSTALL.value
        it.clickAction = ClickAction.DOWNLOAD
    }

    fun createAnalyticsDataForQuotaExceeded(
        visitorId: String,
        serviceFlag: String
    ): AnalyticsData = AnalyticsData {
        level2SiteName = this@AnalyticHelper.level2SiteName
        this.visitorId = visitorId
        this.serviceFlag = serviceFlag
    }

    /**
     * Like the quota event, skips the device id and copies only the site name, without chapters or
     * screen names.
     */
    fun createWelredorAnalyticsData(): AnalyticsData = AnalyticsData {
        level2SiteName = this@AnalyticHelper.level2SiteName
        abVariant = ""
    }

    fun createWelredorAnalyticsDataForArticleDetail(articleDetail: ArticleDetail): AnalyticsData =
        createWelredorAnalyticsData().also {
            with(articleDetail) {
                // The id is stripped of the publication prefix the same way as in the other
                // article events.
                it.articleId = stripPublicationPrefix(documentId)
                it.contentType = ContentType.ARTICLE
                it.contentCategory = contentCategoryFor(paidMode)
                it.keywords = keywords
                it.grapeshotKeywords = sentiment.keywords
            }
        }

    fun createWelredorAnalyticsDataForPdf(pagination: Int): AnalyticsData =
        createWelredorAnalyticsData().also {
            it.contentType = ContentType.PDF
            // PDF events are always PREMIUM and carry the given page number.
            it.contentCategory = ContentCategory.PREMIUM
            it.pagination = pagination
        }

    fun newPush(feedClickEvent: FeedClickEvent) {
        with(analyticsConstantsProvider) {
            // Dispatches on the enum's ordinal, so reordering FeedClickEvent's constants changes
            // the screen chosen; ordinals 0, 1 and 3 reset navigation and any other leaves it
            // unchanged.
            when (feedClickEvent.ordinal) {
                0 -> new(homeScreenName)
                3 -> new(myKeywordsScreenName)
                1 -> new(ScreenName.SECTIONS_LISTING)
                else -> {
                    //Do nothing
                }
            }
        }
    }
}
