/*
 * Sends a keyword screen view: it builds "Keyword_" plus the keyword, pushes it to the helper, and
 * sets it on fresh analytics data for sendScreenViewEvent.
 */
package sg.com.selsadex.app.views.details

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager

class ArticleKeywordAnalyticManager(private val analyticHelper: AnalyticHelper) : AnalyticManager() {

    fun sendScreenView(keyword: String) {
        val pageName = "Keyword_$keyword"
        analyticHelper.push(pageName)
        val screenViewObjectFactory = analyticHelper.createAnalyticsData()
        screenViewObjectFactory.pageName = pageName
        sendScreenViewEvent(screenViewObjectFactory)
    }
}
