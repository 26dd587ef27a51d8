/*
 * Interface for analytics on keyword screens: it sends click events, a get-started click and
 * screen views. Its setters store chapter, keyword and level 2 site name values that later events
 * read. Screen-view tracking is switched on and off by startTracking and stopTracking, and close
 * releases the implementation's helper state.
 */
package sg.com.selsadex.app.views.keywords.analytics

import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.platformdata.models.network.Keyword

interface KeywordAnalyticManager {
    fun sendClickEvent(
        pageName: String = "",
        articleDetail: ArticleDetail? = null,
        clickAction: ClickAction,
        clickTitle: String? = null,
        keyword: String? = null,
        userKeywords: List<Keyword> = emptyList(),
        followedAuthors: List<Author> = emptyList(),
    )

    fun sendGetStartedClickEvent()

    fun sendScreenView(
        pageName: String = "",
        articleDetail: ArticleDetail? = null,
        userKeywords: List<Keyword> = emptyList(),
        followedAuthors: List<Author> = emptyList(),
    )

    fun setChapter1(chapter1: String)

    /**
     * Chapter 2 and 3 have empty default bodies, so implementers may ignore them.
     */
    fun setChapter2(chapter2: String) {}

    fun setChapter3(chapter3: String) {}

    fun setKeyword(keyword: String?)

    fun setLevel2SiteName(screenName: String)

    fun setToDefaultValues()

    fun startTracking()

    fun stopTracking()

    fun close()
}
