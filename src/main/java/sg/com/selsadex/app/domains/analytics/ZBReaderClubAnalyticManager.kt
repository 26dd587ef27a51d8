/*
 * Builds and sends click analytics for the reader-club bar and gift icon. Each event starts from
 * the helper's analytics data, sets the click action, category and labels, then goes to the
 * inherited send method.
 */
package sg.com.selsadex.app.domains.analytics

import kotlin.collections.listOf
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ScreenName

class ZBReaderClubAnalyticManager(private val analyticHelper: AnalyticHelper) : AnalyticManager() {

    fun sendReaderClubBarClickEvent() {
        // Runs before createAnalyticsData, so the record is built after the helper's new call for
        // the settings screen.
        analyticHelper.new(ScreenName.SETTINGS)
        analyticHelper.createAnalyticsData()
            .apply {
                clickAction = ClickAction.CLICK
                setClickCategory(ClickCategory.ZB_CLUB_BAR)
                clickLabels = listOf(ScreenName.SETTINGS.value)
            }
            .run(::sendClickEvent)
    }

    fun sendReaderClubGiftIconClickEvent() {
        analyticHelper.createAnalyticsData()
            .apply {
                clickAction = ClickAction.CLICK
                setClickCategory(ClickCategory.ZB_CLUB_GIFT_ICON)
                // Unlike the bar event, the labels come from the helper's current screen names
                // rather than a fixed settings label.
                clickLabels = analyticHelper.getScreenNames()
            }
            .run(::sendClickEvent)
    }
}
