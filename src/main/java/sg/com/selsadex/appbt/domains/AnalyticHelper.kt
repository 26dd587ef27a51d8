/*
 * Tracks the user's current screen path as a site name plus up to three chapter levels, and stamps
 * that path, together with identifiers read from a DeviceIdStore, onto analytics builders and data
 * objects. Navigation code calls new or newPush to start a path, push to go deeper and pop to step
 * back. The create methods read the state at the moment they are called, so an event built before
 * a push reflects the old path. Article variants add article id, URL, content type and a premium
 * or free category on top of the base click data.
 */
package sg.com.selsadex.appbt.domains

import com.selsadex.analytic.ContentType
import com.selsadex.analytic.FirebaseAnalyticData
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.utils.DateUtils
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.views.bnavigation.FeedClickEvent
import sg.com.selsadex.loginmodule.external.data.UserType
import sg.com.selsadex.platformdata.enums.Publication
import sg.com.selsadex.platformdata.enums.PublicationConfig
import sg.com.selsadex.platformdata.models.network.ArticleData

/**
 * Each instance holds one mutable path, so every caller sharing an instance sees and changes the
 * same path; no synchronization is done around these fields.
 */
class AnalyticHelper(private val deviceIdStore: DeviceIdStore) {

    /**
     * level2SiteName is the root of the path, and chapter1 to chapter3 are filled in that order by
     * push; a blank value marks a level as unused.
     */
    var level2SiteName = ""
    var chapter1 = ""
    var chapter2 = ""
    var chapter3 = ""

    /**
     * Picks the deepest non-blank level, e.g. root "Home", chapter1 "Markets", chapter2 blank,
     * chapter3 "Stocks" gives "Stocks"; with no chapters it falls back to the root.
     */
    val pageName: String get() = if (chapter3.isNotBlank()) chapter3 else if (chapter2.isNotBlank()) chapter2 else if (chapter1.isNotBlank()) chapter1 else level2SiteName
    val screenName: String
        get() {
            // Blank chapters are skipped rather than leaving empty segments, so the example above
            // yields "Home::Markets::Stocks".
            var retVal = level2SiteName
            if (chapter1.isNotBlank()) retVal += "::$chapter1"
            if (chapter2.isNotBlank()) retVal += "::$chapter2"
            if (chapter3.isNotBlank()) retVal += "::$chapter3"

            return retVal
        }


    /**
     * Joins author names with the default ", " separator, e.g. names X and Y give "X, Y"; an empty
     * list gives an empty string.
     */
    fun toNames(list: List<Author>): String {
        val retVal = mutableListOf<String>()
        list.forEach {
            retVal.add(it.name)
        }

        return retVal.joinToString()
    }

    fun clearAllChapters() {
        chapter1 = ""
        chapter2 = ""
        chapter3 = ""
    }

    /**
     * Starting a new root always clears the chapters, so no chapter from the previous screen
     * carries over.
     */
    fun new(level2: AnalyticManager.ScreenName) {
        level2SiteName = level2.value
        clearAllChapters()
    }

    fun new(level2: String) {
        level2SiteName = level2
        clearAllChapters()
    }

    fun pop() {
        // Clears only the deepest set level; if chapter1 is the only level set, the path drops
        // back to the root alone, and with no chapters set nothing changes.
        when {
            chapter3.isNotBlank() -> {
                chapter3 = ""
            }

            chapter2.isNotBlank() -> {
                chapter2 = ""
            }

            chapter1.isNotBlank() -> {
                chapter1 = ""
                chapter2 = ""
                chapter3 = ""
            }
        }
    }


    // Fills the first free chapter level, or replaces the deepest one when all are set.
    fun push(chapterName: String) {
        // Trace from an empty path: push("A") sets chapter1; push("A") again matches no branch and
        // changes nothing; push("B") sets chapter2; push("C") sets chapter3; push("D") then
        // overwrites chapter3 with "D".
        when {
            chapter1.isBlank() -> {
                chapter1 = chapterName
                chapter2 = ""
                chapter3 = ""
            }

            // Pushing the same name as chapter1 does not create a duplicate level, and the same
            // check against chapter2 guards the third level.
            chapter2.isBlank() && chapter1 != chapterName -> {
                chapter2 = chapterName
                chapter3 = ""
            }

            chapter3.isBlank() && chapter2.isNotBlank() && chapter2 != chapterName -> {
                chapter3 = chapterName
            }

            chapter3.isNotBlank() && chapter3 != chapterName -> {
                chapter3 = chapterName
            }
        }
    }

    fun newPush(feedClickEvent: FeedClickEvent) {
        // Only these three events reset the root; every other FeedClickEvent leaves the current
        // path as it is.
        when (feedClickEvent) {
            FeedClickEvent.HOME -> {
                // Under BeritaHarian the home feed is reported under the NEWS screen name instead
                // of HOME.
                if (ProductConfig.publicationConfig.publication == Publication.BeritaHarian()) {
                    new(AnalyticManager.ScreenName.NEWS)
                } else {
                    new(AnalyticManager.ScreenName.HOME)
                }
            }

            FeedClickEvent.SECTIONS_LISTING -> {
                new(AnalyticManager.ScreenName.SECTIONS_LISTING)
            }

            FeedClickEvent.KEYWORD_LISTING -> {
                // For the ST config only the root is swapped, so existing chapters stay in place;
                // other configs reset them through new.
                if (ProductConfig.publicationConfig == PublicationConfig.ST) {
                    level2SiteName = AnalyticManager.ScreenName.MY_KEYWORDS.value
                } else {
                    new(AnalyticManager.ScreenName.MY_KEYWORDS)
                }
            }

            else -> {}
        }
    }


    /**
     * Builds on the title and id overload, then overrides its LISTING/FREE defaults with ARTICLE
     * and a category taken from isPaid.
     */
    fun createClickData(articleData: ArticleData): AnalyticBuilder {
        val contentCategory =
            if (articleData.isPaid) {
                AnalyticManager.ContentCategory.PREMIUM
            } else {
                AnalyticManager.ContentCategory.FREE
            }
        return createClickData(
            title = articleData.title,
            articleId = articleData.id,
        )
            .setUrl(articleData.articleUrl)
            .setContentType(AnalyticManager.ContentType.ARTICLE)
            .setContentCategory(contentCategory)
    }

    fun createClickData(title: String, articleId: String): AnalyticBuilder {
        // The label is the full current path plus the title, e.g. "Home::Markets::Some title".
        val clickLabel = "${screenName}::$title"
        // Removes the first case-insensitive occurrence of the config name followed by "_"
        // anywhere in the id, so for a config named X, "x_123" becomes "123".
        val docId =
            articleId.replaceFirst(ProductConfig.publicationConfig.name + "_", "", true)
        return createClickData()
            .setClickLabel(clickLabel)
            .setArticleId(docId)
    }

    /**
     * Base builder shared by the click and article methods: it copies the whole path, defaults to
     * LISTING and FREE, and adds device identifiers and the language code.
     */
    fun createClickData(): AnalyticBuilder {
        return AnalyticBuilder()
            .setLevel2SiteName(level2SiteName)
            .setScreenName(screenName)
            .setPageName(pageName)
            .setChapter1(chapter1)
            .setChapter2(chapter2)
            .setChapter3(chapter3)
            .setContentType(AnalyticManager.ContentType.LISTING)
            .setContentCategory(AnalyticManager.ContentCategory.FREE)
            .setDeviceId(deviceIdStore.deviceId)
            .setVisitorId(deviceIdStore.visitorId)
            .setLinkedVisitorId(deviceIdStore.linkedUserId)
            .setVisitorCategory(deviceIdStore.visitorCategory.value)
            .setLotameId(deviceIdStore.lotameId)
            .setServiceFlag(deviceIdStore.serviceFlags)
            .setSUID(deviceIdStore.SUID)
            .setLanguage(getLanguageCode())
    }

    fun createKeywordAnalyticData(
        builder: AnalyticBuilder,
        keywords: List<Keyword>,
        followedAuthors: List<Author>,
    ): AnalyticBuilder {
        // Mutates and returns the builder passed in, so the caller's builder already carries these
        // values.
        builder.setDeviceId(deviceIdStore.deviceId)
            .setContentCategory(AnalyticManager.ContentCategory.FREE)
            .setVisitorId(deviceIdStore.visitorId)
            .setSUID(deviceIdStore.SUID)
            .setVisitorCategory(deviceIdStore.visitorCategory.value)
        // Anonymous visitors get "(not set)" for both fields whatever lists are passed; other
        // visitors get names joined with "|", e.g. "a|b", or an empty string for an empty list.
        if (deviceIdStore.visitorCategory == VisitorCategory.Anonymous) {
            builder.setUserKeywords("(not set)")
            builder.setFollowedAuthors("(not set)")
        } else {
            builder.setUserKeywords(keywords.joinToString("|") { it.name })
            builder.setFollowedAuthors(followedAuthors.joinToString("|") { it.name })
        }
        return builder
    }

    /**
     * Carries identifiers and language only, with no screen path, so it does not depend on the
     * current chapters.
     */
    fun createDeepLinkData(): AnalyticBuilder {
        return AnalyticBuilder()
            .setDeviceId(deviceIdStore.deviceId)
            .setVisitorId(deviceIdStore.visitorId)
            .setLinkedVisitorId(deviceIdStore.linkedUserId)
            .setVisitorCategory(deviceIdStore.visitorCategory.value)
            .setLotameId(deviceIdStore.lotameId)
            .setServiceFlag(deviceIdStore.serviceFlags)
            .setSUID(deviceIdStore.SUID)
            .setLanguage(getLanguageCode())
    }

    /**
     * Writes into the caller's builder; unlike createClickData it sets no screen name or language.
     */
    fun createBiometricClickData(builder: FirebaseAnalyticData.FirebaseBuilder): FirebaseAnalyticData.FirebaseBuilder {
        builder.setLevel2SiteName(level2SiteName)
        builder.setPageName(pageName)
        builder.setChapter1(chapter1)
        builder.setChapter2(chapter2)
        builder.setChapter3(chapter3)
        builder.setSUID(deviceIdStore.SUID)
        builder.setDeviceId(deviceIdStore.deviceId)
        builder.setVisitorId(deviceIdStore.visitorId)
        builder.setLinkedUserId(deviceIdStore.linkedUserId)
        builder.setLotameId(deviceIdStore.lotameId)
        builder.setServiceFlag(deviceIdStore.serviceFlags)
        builder.setVisitorCategoryId(deviceIdStore.visitorCategory.value)
        return builder
    }

    fun createPushData(): AnalyticBuilder {
        // Uses a fixed source and medium and only visitor fields; no device id or screen path is
        // included.
        return AnalyticBuilder()
            .setSource("editorialteam")
            .setMedium("notification")
            .setContentType(AnalyticManager.ContentType.ARTICLE)
            .setVisitorId(deviceIdStore.visitorId)
            .setLinkedVisitorId(deviceIdStore.linkedUserId)
            .setVisitorCategory(deviceIdStore.visitorCategory.value)
    }

    /**
     * Maps the store's fields one to one, with adsId taking the SUID value.
     */
    private fun DeviceIdStore.toAnalyticsData(): AnalyticsData = AnalyticsData {
        deviceId = this@toAnalyticsData.deviceId
        visitorId = this@toAnalyticsData.visitorId
        linkedVisitorId = this@toAnalyticsData.linkedUserId
        visitorCategory = this@toAnalyticsData.visitorCategory
        lotameId = this@toAnalyticsData.lotameId
        serviceFlag = this@toAnalyticsData.serviceFlags
        adsId = this@toAnalyticsData.SUID
    }

    fun createClickEventData(): AnalyticsData {

        // A fresh AnalyticsData is built on every call, so changes made by callers do not leak
        // into later events.
        val analyticsData = deviceIdStore.toAnalyticsData()

        with(analyticsData) {
            level2SiteName = this@AnalyticHelper.level2SiteName
            // screenNames holds the joined path as a single element rather than one entry per
            // level.
            screenNames = listOf(this@AnalyticHelper.screenName)
            pageName = this@AnalyticHelper.pageName
            chapter1 = this@AnalyticHelper.chapter1
            chapter2 = this@AnalyticHelper.chapter2
            chapter3 = this@AnalyticHelper.chapter3
            contentType = AnalyticManager.ContentType.LISTING
            contentCategory = AnalyticManager.ContentCategory.FREE
            language = getLanguageCode()
        }

        return analyticsData
    }

    fun createClickEventDataForArticleTitleAndId(
        articleTitle: String,
        articleId: String,
    ): AnalyticsData {
        return createClickEventData().apply {
            // Unlike the builder path, the label is kept as a two-element list instead of being
            // joined with "::".
            clickLabels = listOf(this@AnalyticHelper.screenName, articleTitle)
            this.articleId = (
                articleId.replaceFirst(
                    ProductConfig.publicationConfig.name + "_",
                    "",
                    true
                )
            )
        }
    }

    /**
     * Layers URL, ARTICLE type and an isPaid-based category over the listing defaults set by
     * createClickEventData.
     */
    fun createClickEventDataForArticle(articleData: ArticleData): AnalyticsData {
        return createClickEventDataForArticleTitleAndId(
            articleTitle = articleData.title,
            articleId = articleData.id
        ).apply {
            url = articleData.articleUrl
            contentType = AnalyticManager.ContentType.ARTICLE
            contentCategory = (
                if (articleData.isPaid) {
                    AnalyticManager.ContentCategory.PREMIUM
                } else {
                    AnalyticManager.ContentCategory.FREE
                }
            )
        }
    }

    /**
     * Welredor data carries the chapters but no root or screen name, and it uses
     * visitorCategory.type where the other builders use value.
     */
    fun createWelredorAnalyticData(): WelredorAnalyticBuilder {
        return WelredorAnalyticBuilder()
            .setChapter1(chapter1)
            .setChapter2(chapter2)
            .setChapter3(chapter3)
            .setContentType(AnalyticManager.ContentType.LISTING)
            .setContentCategory(AnalyticManager.ContentCategory.FREE)
            .setVisitorCategory(deviceIdStore.visitorCategory.type)
    }

    /**
     * Always tagged as PDF and PREMIUM, whatever the chapters say; pagination is passed through
     * unchanged.
     */
    fun createWelredorPdfAnalyticData(pagination: Int): WelredorAnalyticBuilder {
        return WelredorAnalyticBuilder()
            .setChapter1(chapter1)
            .setChapter2(chapter2)
            .setChapter3(chapter3)
            .setContentType(AnalyticManager.ContentType.PDF)
            .setContentCategory(AnalyticManager.ContentCategory.PREMIUM)
            .setVisitorCategory(deviceIdStore.visitorCategory.type)
            .setPagination(pagination)
    }

    fun createWelredorArticleAnalyticData(data: ArticleDetail): WelredorAnalyticBuilder {
        // Unlike the replaceFirst used for ArticleData, this strips the lowercased config name
        // plus "_" only at the start and is case-sensitive, so an upper-case prefix stays.
        val docId =
            data.documentId.removePrefix(ProductConfig.publicationConfig.name.lowercase() + "_")
        // Sentiment keywords are used only when the provider string equals "Grapeshot" exactly;
        // any other provider sends an empty string.
        val keywords = if (data.sentiment.provider == "Grapeshot") {
            data.sentiment.keywords
        } else {
            ""
        }
        val contentCategory =
            if (data.isPaid) {
                AnalyticManager.ContentCategory.PREMIUM
            } else {
                AnalyticManager.ContentCategory.FREE
            }
        return WelredorAnalyticBuilder()
            .setChapter1(chapter1)
            .setChapter2(chapter2)
            .setChapter3(chapter3)
            .setArticleId(docId)
            .setContentType(AnalyticManager.ContentType.ARTICLE)
            .setContentCategory(contentCategory)
            .setVisitorCategory(deviceIdStore.visitorCategory.type)
            .setKeywords(data.keywords)
            .setGrapeshotKeywords(keywords)
    }

    fun createArticleClickData(
        data: ArticleDetail,
        from: String = AnalyticManager.FROM.DEFAULT.value,
    ): AnalyticBuilder {
        val authorName = toNames(data.authors)
        // publishedTime is multiplied by 1000 before parsing, so the value passed to DateUtils is
        // a thousand times the stored one.
        val publicationDate = DateUtils.parseToPublicationDate(data.publishedTime * 1000)
        val contentCategory =
            if (data.isPaid) {
                AnalyticManager.ContentCategory.PREMIUM
            } else {
                AnalyticManager.ContentCategory.FREE
            }
        val keywords = if (data.sentiment.provider == "Grapeshot") {
            data.sentiment.keywords
        } else {
           ""
        }
        val docId =
            data.documentId.removePrefix(ProductConfig.publicationConfig.name.lowercase() + "_")
        val pageName = data.headline
        // The screenName inside the template is still the class property, because a local value is
        // not in scope within its own initializer, giving e.g. "Home::Markets::Headline".
        val screenName = "${screenName}::${pageName}"
        // The article values are set after the base builder's path and defaults, and this screen
        // name is also reused as the click label.
        return createClickData()
            .setPageName(pageName)
            .setScreenName(screenName)
            .setUrl(data.url)
            .setArticleId(docId)
            .setArticleAuthorName(authorName)
            .setPublicationDate(publicationDate)
            .setContentType(AnalyticManager.ContentType.ARTICLE)
            .setContentCategory(contentCategory)
            .setVisitorId(deviceIdStore.visitorId)
            .setLinkedVisitorId(deviceIdStore.linkedUserId)
            .setVisitorCategory(deviceIdStore.visitorCategory.value)
            .setFrom(from)
            .setClickLabel(screenName)
            .setKeywords(data.keywords)
            .setGrapeshotKeywords(keywords)
            .setLanguage(getLanguageCode())
            .setReadingTime(data.readingTime)
            .setArticleSource(data.external.source)
            .setCueArticleId(data.external.id)
    }

    fun gfkSubscribeStatus(userType: UserType): String {
        // The when is exhaustive over UserType, so a new user type will not compile until it gets
        // a code here; PAID and LITE share "1".
        return when (userType) {
            UserType.PAID, UserType.LITE -> "1"
            UserType.REGISTERED -> "2"
            UserType.LOGGED_OUT -> "3"
        }
    }

    fun createQuotaExceededData(builder: FirebaseAnalyticData.FirebaseBuilder): FirebaseAnalyticData.FirebaseBuilder {
        // Passes false for both category flags and sets only the device id from the store, leaving
        // the path unset.
        builder.setContentType(ContentType.LISTING)
        builder.setContentCategory(false)
        builder.setVisitorCategory(false)
        builder.setDeviceId(deviceIdStore.deviceId)
        return builder
    }

    companion object {
        const val CUSTOM_DIMENSION_LANGUAGE_SIMPLIFIED_CHINESE = "SC"
        const val CUSTOM_DIMENSION_LANGUAGE_TRADITIONAL_CHINESE = "TC"

        /**
         * Returns "TC" or "SC" only for the ZB config, depending on the locale setting; every
         * other config gets an empty string.
         */
        private fun getLanguageCode() =
            if (ProductConfig.publicationConfig == PublicationConfig.ZB) {
                if (LocaleManager.isChineseTraditionalLanguageEnabled())
                    CUSTOM_DIMENSION_LANGUAGE_TRADITIONAL_CHINESE
                else CUSTOM_DIMENSION_LANGUAGE_SIMPLIFIED_CHINESE
            } else {
                ""
            }
    }
}
