/*
 * Records analytics for the web view screen through a shared AnalyticHelper, which holds the site
 * name and chapters that each event is built from. sendScreenView resets those chapters to the
 * given name and then sends a screen view. The three event methods copy the helper's current data,
 * add the action, category, url and position, and send a click event. Each event therefore
 * reflects whatever screen state the helper holds when it is called.
 */
package sg.com.selsadex.app.views.webView

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction

class WebViewAnalyticManager(
    private val analyticHelper: AnalyticHelper
) : AnalyticManager() {

    fun setLevel2SiteName(level2SiteName: String) {
        analyticHelper.new(level2SiteName)
    }

    fun sendScreenView(level2SiteName: String) {
        // A blank site name means no screen has been started yet, so new starts one. Otherwise the
        // chapters are cleared before the name is pushed, so this name replaces earlier chapters
        // instead of adding to them.
        if (analyticHelper.level2SiteName.isBlank()) {
            analyticHelper.new(level2SiteName)
        } else {
            analyticHelper.clearAllChapters()
            analyticHelper.push(level2SiteName)
        }

        sendScreenViewEvent(analyticHelper.createAnalyticsData())

    }

    fun sendBannerVisibleEvent(category: String, url: String, position: Int) {
        // Negative positions such as -1 are dropped without sending anything. Position 0 is sent.
        if (position > -1) {
            val data = analyticHelper.createAnalyticsData()

            data.clickAction = ClickAction.VISIBLE
            data.clickCategory = category
            // The url is added after the helper's screen names.
            data.clickLabels = analyticHelper.getScreenNames() + url
            data.clickTitle = url
            data.cardItemPosition = position
            sendClickEvent(data)
        }
    }

    fun sendUrlClickedEvent(category: String, url: String, position: Int) {
        if (position > -1) {
            val data = analyticHelper.createAnalyticsData().also {
                it.clickAction = ClickAction.CLICK
                it.clickCategory = category
                it.clickLabels = analyticHelper.getScreenNames() + url
                it.clickTitle = url
                it.cardItemPosition = position
                // Only the click event sets a card number, and it is always "0".
                it.cardNumber = "0"
            }
            sendClickEvent(data)

        }
    }

    fun sendWebBannerSwipeEvent(category: String, url: String, position: Int) {
        if (position > -1) {
            val data = analyticHelper.createAnalyticsData().also {
                it.clickAction = ClickAction.SWIPE
                it.clickCategory = category
                it.clickLabels = analyticHelper.getScreenNames() + url
                it.clickTitle = url
                it.cardItemPosition = position
            }
            sendClickEvent(data)
        }
    }
}
