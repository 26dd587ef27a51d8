/*
 * Reports a keyword page to analytics: the screen name is "Keyword_" followed by the keyword, for
 * example "Keyword_markets" for "markets"; it is pushed to the helper, then sent as the page name
 * beside the helper's current screen name.
 */
package sg.com.selsadex.appbt.views.details

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

class ArticleKeywordAnalyticManager constructor(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper,
) : AnalyticManager(firebaseAnalytics) {
    fun sendScreenView(keyword: String) {
        val screenName = "Keyword_$keyword"
        analyticHelper.push(
            screenName
        )
        val clickData = analyticHelper.createClickData()
            .setScreenName(analyticHelper.screenName)
            .setPageName(screenName)
        sendScreenView(clickData)
    }
}
