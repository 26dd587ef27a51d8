/*
 * Builds analytics records for the customised navigation menu and hands them to AnalyticManager's
 * send methods. Each method takes a fresh record from AnalyticHelper, fills in its fields and
 * sends it. clickLabelDefault is the fixed label that generic and open events end with, and item
 * clicks use only their own label.
 */
package sg.com.selsadex.app.customisedmenu

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory

class CustomisedMenuAnalyticManager(
    private val analyticHelper: AnalyticHelper,
    private val clickLabelDefault: String
) : AnalyticManager() {

    fun sendClickEvent(clickAction: ClickAction) {
        analyticHelper.createAnalyticsData().apply {
            this.setClickCategory(ClickCategory.CUSTOMISED_NAVIGATION)
            this.clickAction = clickAction
            this.clickLabels = listOf(clickLabelDefault)
        }.also {
            // This calls the inherited overload that takes the record, not this method, because
            // the argument is not a ClickAction.
            sendClickEvent(it)
        }
    }

    fun sendMenuClickEvent(clickLabel: String) {
        analyticHelper.createAnalyticsData().apply {
            this.setClickCategory(ClickCategory.CUSTOMISED_NAVIGATION)
            this.clickAction = ClickAction.CLICK
            this.clickLabels = listOf(clickLabel)
        }.also {
            sendClickEvent(it)
        }
    }

    fun sendOpenCustomisedMenuClickEvent(menuTitle: String = "") {
        analyticHelper.createAnalyticsData().apply {
            this.setClickCategory(ClickCategory.CUSTOMISED_NAVIGATION)
            this.clickAction = ClickAction.OPEN
            this.clickLabels = this.screenNames + clickLabelDefault

            // Example: screen names [Home], title News and default Menu give labels [Home, News,
            // Menu] with chapter1 News. An empty title gives [Home, Menu].
            if(menuTitle.isNotEmpty()){
                this.chapter1 = menuTitle
                this.clickLabels = this.screenNames + menuTitle + clickLabelDefault
            }
        }.also {
            sendClickEvent(it)
        }
    }

    fun sendScreenView(pageName: String) {
        analyticHelper.createAnalyticsData().apply {
            this.pageName = pageName
            // The page is appended to the record's existing screen names rather than replacing
            // them.
            this.screenNames = this.screenNames + pageName
        }.also {
            sendScreenViewEvent(it)
        }
    }
}
