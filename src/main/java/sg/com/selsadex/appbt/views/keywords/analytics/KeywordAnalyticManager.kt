/*
 * Declares the analytics contract for keyword screens: click and screen-view events whose defaults
 * let callers omit page name, article, keyword and follow lists; setters for chapter, keyword and
 * level-2 site name that shape later events; a reset of those values; and calls that start, stop
 * and close tracking.
 */
package sg.com.selsadex.appbt.views.keywords.analytics

import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.model.Keyword

interface KeywordAnalyticManager {
    fun sendGetStartedClickEvent()
    fun sendClickEvent(
        pageName: String = "",
        articleDetail: ArticleDetail? = null,
        clickAction: AnalyticManager.ClickAction,
        clickTitle: String? = null,
        keyword: String? = null,
        userKeywords: List<Keyword> = emptyList(),
        followedAuthors: List<Author>  = emptyList(),
    )

    fun sendScreenView(
        pageName: String = "",
        articleDetail: ArticleDetail? = null,
        userKeywords: List<Keyword> = emptyList(),
        followedAuthors: List<Author>  = emptyList(),
    )
    fun setChapter1(chapter1: String)
    fun getChapter1(): String
    fun setKeyword(keyword: String?)
    fun setLevel2SiteName(screenName: String)
    fun setToDefaultValues()
    fun startTracking()
    fun stopTracking()
    fun close()
}
