package sg.com.selsadex.app.utils

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory

class CustomTabAnalyticManager(private val analyticHelper: AnalyticHelper) : AnalyticManager() {

    /**
     * Construct and send a [ClickAction.SHARE] click event.
     *
     * @param url The url to be labelled within the event being sent
     */
    fun sendShareClickEvent(url: String) {
        // Each call fills a fresh analytics data object, then sends it as an in-app browser share
        // click.
        this.analyticHelper.createAnalyticsData().apply {
            setClickCategory(ClickCategory.IN_APP_BROWSER)
            clickAction = ClickAction.SHARE
            clickTitle = url
            // The url follows the current screen names in the labels.
            clickLabels = analyticHelper.getScreenNames() + url
        }.also {
            sendClickEvent(it)
        }
    }

}
