/*
 * Sends a Chinese conversion click event to analytics, labelled by which script is now enabled.
 */
package sg.com.selsadex.app.views.bnavigation.account.readingsettings

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory

class ReadingSettingsAnalyticManager(
    private val analyticHelper: AnalyticHelper
) : AnalyticManager() {

    companion object

    fun sendLocaleChangedAnalytic() {
        // If Traditional is enabled the label is S2T, otherwise it is T2S.
        val conversion = if (LocaleManager.isChineseTraditionalLanguageEnabled()) {
            "S2T"
        } else {
            "T2S"
        }

        // The data object is filled in place and then passed to the inherited sendClickEvent.
        analyticHelper.createAnalyticsData().apply {
            this.clickAction = ClickAction.CLICK
            this.setClickCategory(ClickCategory.CHINESE_CONVERSION)
            this.clickLabels = listOf(conversion)
        }.also(::sendClickEvent)
    }
}
