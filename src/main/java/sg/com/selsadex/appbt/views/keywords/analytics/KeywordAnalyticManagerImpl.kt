/*
 * Builds and sends keyword analytics events on top of AnalyticManager from mutable state: level-2
 * site name, chapter, keyword and a tracking flag. Setters change that state, and later events
 * read it to compose '::'-joined labels and screen names. Screen views are dropped unless tracking
 * is on, while click events are sent regardless.
 */
package sg.com.selsadex.appbt.views.keywords.analytics

import com.google.firebase.analytics.FirebaseAnalytics

import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.AnalyticBuilder
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.utils.DateUtils

open class KeywordAnalyticManagerImpl(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics), KeywordAnalyticManager {

    companion object {
        /**
         * Separator between every segment of the click labels and screen names built below.
         */
        const val DELIMITER = "::"
    }

    /**
     * Fallback site name; matching it suppresses trailing screen-name segments and the
     * startTracking push.
     */
    val defaultSiteName: String = ScreenName.MY_KEYWORDS.value

    /**
     * When non-null, screen views use a Keyword_<keyword> chapter and screen name instead of
     * _chapter1.
     */
    var _keyword: String? = null
    var _level2SiteName = defaultSiteName
    private var tracking = false

    var _chapter1 = ""
    override fun setChapter1(chapter1: String) {
        this._chapter1 = chapter1
    }

    override fun getChapter1(): String {
        return _chapter1
    }

    override fun setKeyword(keyword: String?) {
        this._keyword = keyword
    }

    override fun setLevel2SiteName(screenName: String) {
        this._level2SiteName = screenName
    }

    /**
     * Resets chapter and site name only; _keyword and the tracking flag keep their values.
     */
    override fun setToDefaultValues() {
        this._chapter1 = ""
        this._level2SiteName = defaultSiteName
    }

    override fun startTracking() {
        this.tracking = true
        // Only a non-default site name triggers a push, and it pushes the MY_KEYWORDS screen name
        // rather than the current site name.
        if (_level2SiteName != defaultSiteName) {
            val keyword = ScreenName.MY_KEYWORDS.value
            analyticHelper.push(keyword)
        }
    }

    override fun stopTracking() {
        this.tracking = false
    }

    /**
     * Pops once per call, whether or not startTracking or sendScreenView pushed anything.
     */
    override fun close() {
        analyticHelper.pop()
    }

    @Suppress("NewApi")
    private fun applyArticleDetails(
        analyticBuilder: AnalyticBuilder,
        detail: ArticleDetail
    ) {
        val authors = detail.authors
        val authorName = analyticHelper.toNames(authors)
        val publicDate = DateUtils.parseToPublicationDate(detail.publishedTime * 1000)
        val type = if (detail.isPaid) ContentCategory.PREMIUM else ContentCategory.FREE

        val productName = ProductConfig.getPublicationConfig().name.lowercase()
        // Strips the lowercased publication name plus underscore: name "Abc" turns "abc_123" into
        // "123"; other ids pass through unchanged.
        val articleId = detail.documentId.removePrefix("${productName}_")
        analyticBuilder.apply {
            setUrl(detail.url)
            setArticleId(articleId)
            setArticleAuthorName(authorName)
            setPublicationDate(publicDate)
            setContentType(ContentType.ARTICLE)
            setContentCategory(type)
        }
    }

    /**
     * Joins site, optional page and title with '::': "S", "P", "T" gives "S::P::T"; a blank page
     * gives "S::T"; an empty title leaves a trailing "::".
     */
    open fun getClickTitle(page: String, title: String): String {
        return buildString {
            append(_level2SiteName)

            if (page.isNotBlank())
                append(DELIMITER).append(page)

            append(DELIMITER).append(title)
        }
    }

    open fun getTrailingScreenName(pageName: String): String {

        if (_level2SiteName == defaultSiteName)
            return ""

        return buildString {
            // Chapter is added only when no keyword is set, since the keyword branch of
            // sendScreenView supplies its own chapter.
            if (_keyword.isNullOrEmpty() && _chapter1.isNotEmpty()) {
                append(DELIMITER).append(_chapter1)
            }

            // Page is skipped when it repeats the chapter: chapter "C", no keyword, page "P" gives
            // "::C::P", while page "C" gives "::C".
            if (pageName.isNotEmpty() && _chapter1 != pageName) {
                append(DELIMITER).append(pageName)
            }
        }
    }

    open fun generateClickAnalyticData(
        pageName: String,
        articleDetail: ArticleDetail?,
        clickAction: ClickAction,
        clickTitle: String?,
        keyword: String?,
        userKeywords: List<Keyword>,
        followedAuthors: List<Author>
    ): AnalyticBuilder {
        val analyticBuilder = AnalyticBuilder()
            .setLevel2SiteName(_level2SiteName)
            .let { builder ->
                analyticHelper.createKeywordAnalyticData(builder, userKeywords, followedAuthors)
            }.apply {

                val clickTitle = clickTitle.orEmpty()

                setPageName(pageName)
                setClickCategory(ClickCategory.MY_KEYWORDS)
                setClickAction(clickAction)

                // Title and keyword join with a space: title "Follow", keyword "AI", site "S",
                // empty page gives label "S::Follow AI"; an empty title gives "S::AI".
                if (keyword != null) {
                    val clickTitleWithKeyword = if (clickTitle.isNotEmpty()) {
                        "$clickTitle $keyword"
                    } else {
                        null
                    }

                    setClickLabel(getClickTitle(pageName, clickTitleWithKeyword ?: keyword))
                    // When setClickTitle returns null, label and title are set again from the
                    // click title without the keyword.
                    if (setClickTitle(clickTitleWithKeyword ?: keyword) == null) {
                        setClickLabel(getClickTitle(pageName, clickTitle))
                        setClickTitle(clickTitle)
                    }
                } else {
                    setClickLabel(getClickTitle(pageName, clickTitle))
                    setClickTitle(clickTitle)
                }
            }
        articleDetail?.let {
            applyArticleDetails(analyticBuilder, it)
        } ?: analyticBuilder.setContentType(ContentType.LISTING)

        return analyticBuilder
    }

    override fun sendClickEvent(
        pageName: String,
        articleDetail: ArticleDetail?,
        clickAction: ClickAction,
        clickTitle: String?,
        keyword: String?,
        userKeywords: List<Keyword>,
        followedAuthors: List<Author>
    ) {
        val value = generateClickAnalyticData(
            pageName,
            articleDetail,
            clickAction,
            clickTitle,
            keyword,
            userKeywords,
            followedAuthors
        )

        sendClickEvents(value)
    }

    override fun sendGetStartedClickEvent() {
        // Uses analyticHelper's site name, not _level2SiteName, for both the label and the page
        // name.
        val siteName = analyticHelper.level2SiteName

        val analyticData = analyticHelper.createClickData()
            .setClickCategory(ScreenName.MY_KEYWORDS.value)
            .setClickAction(ClickAction.CLICK)
            .setClickLabel("${ScreenName.MY_KEYWORDS.value}$DELIMITER$siteName$DELIMITER${ClickLabel.GET_STARTED}")
            .setClickText(ClickText.GET_STARTED)
            .setPageName(siteName)

        sendClickEvents(analyticData)
    }

    override fun sendScreenView(
        pageName: String,
        articleDetail: ArticleDetail?,
        userKeywords: List<Keyword>,
        followedAuthors: List<Author>
    ) {
        // Screen views are dropped unless startTracking has run since the last stopTracking.
        if (!tracking) return

        val analyticBuilder = AnalyticBuilder()
            .setLevel2SiteName(_level2SiteName)
            .let { builder ->
                analyticHelper.createKeywordAnalyticData(builder, userKeywords, followedAuthors)
            }

        val additionalScreenName = this.getTrailingScreenName(pageName)

        // Any non-null keyword, even an empty one, takes this branch and pushes Keyword_<keyword>
        // on every screen view.
        _keyword?.let {
            val value = "Keyword_$it"
            analyticHelper.push(value)

            analyticBuilder.apply {
                setChapter1(value)
                setScreenName("${_level2SiteName}${DELIMITER}${value}${additionalScreenName}")

                setPageName(pageName.ifEmpty { value })
            }
        }
            ?: kotlin.run {
                analyticBuilder.apply {
                    // Chapter and page are set only when non-empty; non-default site "S", chapter
                    // "C", page "P" gives screen name "S::C::P".
                    if (_chapter1.isNotEmpty()) {
                        setChapter1(_chapter1)
                    }

                    if (pageName.isNotEmpty()) {
                        setPageName(pageName)
                    }

                    setScreenName("${_level2SiteName}${additionalScreenName}")
                }
            }

        articleDetail?.let {
            applyArticleDetails(analyticBuilder, it)
        } ?: analyticBuilder.setContentType(ContentType.LISTING)

        sendScreenView(analyticBuilder)
    }
}
