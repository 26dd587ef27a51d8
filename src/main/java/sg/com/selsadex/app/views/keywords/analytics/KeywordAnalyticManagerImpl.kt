/*
 * Builds AnalyticsData for keyword screens and passes it to the inherited sendClickEvent and
 * sendScreenViewEvent. The chapter1, keyword and level 2 site name values are stored by setters
 * and read only when an event is built, so they must be set before the matching send call. Screen
 * views are dropped until startTracking runs, while click events are always sent. startTracking
 * pushes the keywords screen name onto the helper when the default level 2 site name is in use,
 * each keyword screen view pushes a "Keyword_" chapter, and close pops the helper once.
 */
package sg.com.selsadex.app.views.keywords.analytics

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickLabel
import sg.com.selsadex.bigbrother.core.data.ClickText
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.platformdata.analytics.AnalyticsConstantsProvider
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.platformdata.models.network.Keyword

open class KeywordAnalyticManagerImpl(
    private val analyticHelper: AnalyticHelper,
    private val analyticsConstantsProvider: AnalyticsConstantsProvider,
) : AnalyticManager(), KeywordAnalyticManager {

    // Screen name captured once at construction; used as the default level 2 site name
    private val myKeywordsScreenName: String = analyticsConstantsProvider.myKeywordsScreenName

    private var chapter1: String = ""
    private var keyword: String? = null
    /**
     * Starts at the keywords screen name, which isDefaultLevel2SiteName treats as the default.
     */
    private var level2SiteName: String = myKeywordsScreenName
    /**
     * Gates only sendScreenView; click events ignore it.
     */
    private var tracking: Boolean = false

    var internalChapter1: String
        get() = chapter1
        set(value) {
            chapter1 = value
        }

    var internalLevel2SiteName: String
        get() = level2SiteName
        set(value) {
            level2SiteName = value
        }

    /**
     * A null article marks the event as a LISTING. Otherwise six fields are copied from
     * helper-built article data, replacing any values already set.
     */
    private fun applyArticleDetail(analyticsData: AnalyticsData, articleDetail: ArticleDetail?) {
        if (articleDetail == null) {
            analyticsData.contentType = ContentType.LISTING
        } else {
            with(analyticHelper.createAnalyticsDataForArticleDetail(articleDetail)) {
                analyticsData.url = url
                analyticsData.articleId = articleId
                analyticsData.articleAuthors = articleAuthors
                analyticsData.publicationDate = publicationDate
                analyticsData.contentType = contentType
                analyticsData.contentCategory = contentCategory
            }
        }
    }

    override fun close() {
        analyticHelper.pop()
    }

    /**
     * Starts from the helper's data for the user's keywords and followed authors, then overrides
     * site, page, click and article fields.
     */
    open fun createAnalyticsDataForClickEvent(
        pageName: String,
        articleDetail: ArticleDetail?,
        clickAction: ClickAction,
        clickTitle: String?,
        keyword: String?,
        userKeywords: List<Keyword>,
        followedAuthors: List<Author>,
    ): AnalyticsData {
        val analyticsData =
            analyticHelper.createAnalyticsDataForUserKeywordsAndFollowedAuthors(userKeywords, followedAuthors).apply {
                level2SiteName = internalLevel2SiteName
                this.pageName = pageName
                clickCategory = myKeywordsScreenName
                this.clickAction = clickAction
                // Title "Follow" with keyword "AI" gives "Follow AI". A null or empty title with
                // keyword "AI" gives "AI". Title "Follow" with a null keyword gives "Follow".
                val clickText = when {
                    clickTitle.orEmpty().isEmpty() -> keyword.orEmpty()
                    keyword == null -> clickTitle.orEmpty()
                    else -> "$clickTitle $keyword"
                }
                clickLabels = getClickLabels(pageName, clickText)
                this.clickTitle = clickText
            }

        applyArticleDetail(analyticsData, articleDetail)

        return analyticsData
    }

    /**
     * Blank entries are dropped, so level 2 "Tech", page "" and title "AI" give ["Tech", "AI"].
     */
    open fun getClickLabels(page: String, title: String): List<String> =
        listOf(internalLevel2SiteName, page, title)
            .filter(String::isNotBlank)

    /**
     * Under the default level 2 site name no trailing names are added. Otherwise, chapter1 "Saved"
     * with no keyword and page "List" gives ["Saved", "List"]. If the page is also "Saved", the
     * result is ["Saved"].
     */
    open fun getTrailingScreenNames(pageName: String): List<String> =
        if (isDefaultLevel2SiteName()) {
            emptyList<String>()
        } else {
            buildList {
                if (keyword.isNullOrEmpty()) {
                    add(chapter1)
                }
                if (chapter1 != pageName) {
                    add(pageName)
                }
            }.filter(String::isNotBlank)
        }

    fun isDefaultLevel2SiteName(): Boolean = internalLevel2SiteName == myKeywordsScreenName

    /**
     * Send click event normally
     */
    override fun sendClickEvent(
        pageName: String,
        articleDetail: ArticleDetail?,
        clickAction: ClickAction,
        clickTitle: String?,
        keyword: String?,
        userKeywords: List<Keyword>,
        followedAuthors: List<Author>,
    ) = sendClickEvent(
        createAnalyticsDataForClickEvent(
            pageName = pageName,
            articleDetail = articleDetail,
            clickAction = clickAction,
            clickTitle = clickTitle,
            keyword = keyword,
            userKeywords = userKeywords,
            followedAuthors = followedAuthors,
        )
    )

    /**
     * Reads the helper's level 2 site name rather than this instance's. It is not gated by
     * tracking and carries no keyword or author data.
     */
    override fun sendGetStartedClickEvent() {
        val level2SiteName = analyticHelper.level2SiteName

        sendClickEvent(
            analyticHelper.createAnalyticsData().apply {
                clickCategory = myKeywordsScreenName
                clickAction = ClickAction.CLICK

                clickLabels = listOf(
                    myKeywordsScreenName,
                    level2SiteName,
                    ClickLabel.GET_STARTED.value,
                )

                setClickText(ClickText.GET_STARTED)

                pageName = level2SiteName
            }
        )
    }

    override fun sendScreenView(
        pageName: String,
        articleDetail: ArticleDetail?,
        userKeywords: List<Keyword>,
        followedAuthors: List<Author>,
    ) {
        // Returns before any data is built or anything is pushed onto the helper.
        if (!tracking) return

        val analyticsData =
            analyticHelper.createAnalyticsDataForUserKeywordsAndFollowedAuthors(userKeywords, followedAuthors).apply {
                level2SiteName = internalLevel2SiteName
                val trailingScreenNames = getTrailingScreenNames(pageName)
                // Without a keyword, the stored chapter1 and the given page name are used as they
                // are.
                if (keyword == null) {
                    chapter1 = internalChapter1
                    this.pageName = pageName
                    screenNames = listOf(internalLevel2SiteName) + trailingScreenNames
                } else {
                    // For keyword "AI", level 2 "Tech" and trailing ["List"], the chapter is
                    // "Keyword_AI" and screenNames become ["Tech", "Keyword_AI", "List"].
                    val keywordChapter1 = "Keyword_$keyword"
                    // Pushes on every keyword screen view, so repeated views push repeatedly.
                    analyticHelper.push(keywordChapter1)
                    chapter1 = keywordChapter1
                    screenNames = listOf(internalLevel2SiteName, keywordChapter1) + trailingScreenNames
                    // An empty page name falls back to the keyword chapter, for example
                    // "Keyword_AI".
                    this.pageName = pageName.ifEmpty { keywordChapter1 }
                }
            }

        applyArticleDetail(analyticsData, articleDetail)

        sendScreenViewEvent(analyticsData)
    }

    override fun setChapter1(chapter1: String) {
        internalChapter1 = chapter1
    }

    /**
     * Only chapter1 reaches events, so chapters 2 and 3 are discarded.
     */
    override fun setChapter2(chapter2: String) {}

    override fun setChapter3(chapter3: String) {}

    override fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    override fun setLevel2SiteName(screenName: String) {
        internalLevel2SiteName = screenName
    }

    /**
     * Resets chapter1 and the level 2 site name only; keyword and tracking keep their values.
     */
    override fun setToDefaultValues() {
        internalChapter1 = ""
        internalLevel2SiteName = myKeywordsScreenName
    }

    /**
     * The push happens only while the level 2 site name is the default, so a custom site name set
     * earlier skips it.
     */
    override fun startTracking() {
        tracking = true
        if (isDefaultLevel2SiteName()) {
            analyticHelper.push(analyticsConstantsProvider.myKeywordsScreenName)
        }
    }

    /**
     * Only stops screen views; nothing pushed is popped here.
     */
    override fun stopTracking() {
        tracking = false
    }
}
