/*
 * Declares the analytics calls a section feed screen makes, adding screen views, pull-to-refresh,
 * visible card impressions, end-of-feed and a page tracker view to the bookmark and article
 * analytics calls it inherits.
 */
package sg.com.selsadex.bigbrother.feed

import sg.com.selsadex.bigbrother.articles.ArticleAnalyticManager
import sg.com.selsadex.bigbrother.bookmarks.BookmarksAnalyticManager
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker

interface SectionFeedAnalyticManager : BookmarksAnalyticManager, ArticleAnalyticManager {
    /**
     * This function grabs category/chapter value and trigger analytics
     */
    fun sendScreenView(chapter: String)

    fun sendLevel2SiteNameScreenView(level2: String)

    fun sendPullRefreshEvent()

    /**
     * Position, card number and section name default to null, so callers may pass only category
     * and title.
     */
    fun sendVisibleCardItemViewEvent(
        clickCategory: String,
        clickTitle: String,
        position: Int? = null,
        cardNumber: String? = null,
        sectionName: String? = null
    )

    fun sendEndOfFeed()
    fun clearSentEvents()

    fun sendWelredorPageview(pageTracker: WelredorPageTracker)
    fun close()
}
