/*
 * Sends the screen-view analytics event for the in-app browser, choosing the referrer from the
 * page URL when it carries one. The event data is built from the helper and passed to the
 * inherited single-argument sendScreenViewEvent.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import android.net.Uri
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ScreenName

class ZBBrowserAnalyticManager(private val analyticHelper: AnalyticHelper) : AnalyticManager() {

    fun sendScreenViewEvent(webUrl: String, refFrom: String) {
        val screenName = ScreenName.ZB_BROWSER.value
        analyticHelper.new(screenName)
        // A non-empty "ref" query parameter wins over the caller's value: "page?ref=push" with
        // refFrom "home" gives "push", while "page?ref=" or no parameter gives "home".
        val finalRefFrom =
            when (Uri.parse(webUrl).getQueryParameter("ref")?.isNotEmpty()) {
                true -> Uri.parse(webUrl).getQueryParameter("ref")
                else -> refFrom
            }
        analyticHelper.createAnalyticsData().apply {
            this.pageName = screenName
            this.screenNames = listOf(screenName)
            this.url = webUrl
            this.contentType = null
            this.contentCategory = null
            this.from = finalRefFrom
        }.let {
            sendScreenViewEvent(it)
        }
    }
}
