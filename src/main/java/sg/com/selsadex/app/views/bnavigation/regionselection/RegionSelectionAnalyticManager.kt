/*
 * Sends one click event when the reader confirms a regional edition, naming the screen it came
 * from and labelled with the region.
 */
package sg.com.selsadex.app.views.bnavigation.regionselection

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ScreenName

/**
 * Reports the regional edition the reader confirmed, on the screen where it was confirmed.
 */
class RegionSelectionAnalyticManager(
    private val analyticHelper: AnalyticHelper
) : AnalyticManager() {

    fun sendRegionConfirmClickEvent(screenName: ScreenName, region: String) {
        // The helper creates a fresh analytics record, which is filled in and handed to the
        // inherited sendClickEvent.
        analyticHelper.createAnalyticsData().apply {
            this.clickAction = ClickAction.CLICK
            this.screenNames = listOf(screenName.value)
            this.clickLabels = listOf(region)
        }.also(::sendClickEvent)
    }
}
