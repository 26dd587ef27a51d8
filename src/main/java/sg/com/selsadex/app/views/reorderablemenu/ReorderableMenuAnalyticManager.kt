/*
 * Sends analytics for the reorderable menu in settings. Each call resets the helper to the
 * SETTINGS screen, builds a fresh analytics payload and hands it to the inherited send method.
 */
package sg.com.selsadex.app.views.reorderablemenu

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ScreenName

/**
 * Reordering menu analytics.
 */
internal class ReorderableMenuAnalyticManager(
    private val analyticHelper: AnalyticHelper
) : AnalyticManager() {
    fun sendClickEvent(clickLabel: String) {
        // The reset comes first so that createAnalyticsData builds on the SETTINGS context.
        analyticHelper.new(ScreenName.SETTINGS)
        sendClickEvent(analyticHelper.createAnalyticsData().apply {
            setClickCategory(ClickCategory.CUSTOMISED_NAVIGATION)
            clickAction = ClickAction.CLICK
            clickLabels = listOf(clickLabel)
        })
    }

    fun sendScreenView(reorderableMenuTitle: String) {
        analyticHelper.new(ScreenName.SETTINGS)
        sendScreenViewEvent(analyticHelper.createAnalyticsData().apply {
            pageName = reorderableMenuTitle
            // For example, a title X gives pageName X and screenNames of SETTINGS.value followed
            // by X.
            screenNames = listOf(ScreenName.SETTINGS.value, reorderableMenuTitle)
        })
    }
}
