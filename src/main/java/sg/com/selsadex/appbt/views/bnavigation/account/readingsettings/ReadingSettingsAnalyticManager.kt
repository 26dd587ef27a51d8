/*
 * Sends a Firebase click event for Chinese script conversion, labelled with a conversion direction
 * taken from the current locale state.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.readingsettings

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.utils.LocaleManager

class ReadingSettingsAnalyticManager (
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper
): AnalyticManager(firebaseAnalytics){

    companion object {
        const val SIMPLIFIED_TO_TRADITIONAL = "S2T"
        const val TRADITIONAL_TO_SIMPLIFIED = "T2S"
    }

    fun sendLocaleChangedAnalytic() {
        // Reads the state after the switch has happened: if Traditional is now enabled the change
        // went from Simplified, so the label is S2T, otherwise T2S; calling this before the locale
        // is applied would record the opposite direction.
        val clickEvent = if (LocaleManager.isChineseTraditionalLanguageEnabled()) SIMPLIFIED_TO_TRADITIONAL else TRADITIONAL_TO_SIMPLIFIED
        sendClickEvents(
            analyticHelper.createClickData()
                .setClickAction(AnalyticManager.ClickAction.CLICK)
                .setClickCategory(AnalyticManager.ClickCategory.CHINESE_CONVERSION)
                .setClickLabel(clickEvent)
        )
    }
}
