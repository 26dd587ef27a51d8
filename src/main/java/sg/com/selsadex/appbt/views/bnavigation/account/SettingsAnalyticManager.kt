/*
 * Sends the settings screen's analytics events through the inherited AnalyticManager sending
 * methods. Every public method follows the same order: it calls new on the helper with the
 * settings screen, takes click data from createClickData, sets the fields that event needs, and
 * then sends it. The events differ only in which of action, category and label they set.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.app.views.bnavigation.account.LoyaltyEntryFrom

@StabilityInferred(parameters = 0)
class SettingsAnalyticManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics) {

    private val screenName = AnalyticManager.ScreenName.SETTINGS

    fun sendLoginClickEvent() {
        analyticHelper.new(screenName)
        val clickData = analyticHelper.createClickData()
        clickData.setClickAction(AnalyticManager.ClickAction.CLICK)
        clickData.setClickCategory(AnalyticManager.ClickCategory.LOGIN)
        // Login is the only event here that sets all three of action, category and label.
        clickData.setClickLabel(screenName.value + "::Login")
        sendClickEvents(clickData)
    }

    fun sendPushNotificationOption(enable: Boolean) {
        val screenName = AnalyticManager.ScreenName.SETTINGS
        analyticHelper.new(screenName)
        val clickData = analyticHelper.createClickData()
        clickData.setClickCategory(AnalyticManager.ClickCategory.PUSH_NOTIFICATION)
        // The push option sends no label, and it uses the ENABLE/DISABLE actions.
        clickData.setClickAction(if (enable) AnalyticManager.ClickAction.ENABLE else AnalyticManager.ClickAction.DISABLE)
        sendClickEvents(clickData)
    }

    fun sendLoyaltyPointsClickEvent(from: LoyaltyEntryFrom) {
        analyticHelper.new(screenName)
        val clickData = analyticHelper.createClickData()
        clickData.setClickAction(AnalyticManager.ClickAction.CLICK)
        // The label uses the enum constant's name, so LOYALTY_POINTS gives the screen value, then
        // "::", then LOYALTY_POINTS; no category is set for this event.
        clickData.setClickLabel(screenName.value + "::" + from.name)
        sendClickEvents(clickData)
    }

    fun sendScreenView() {
        analyticHelper.new(screenName)
        // This calls the one-argument sendScreenView, not this method, so there is no recursion;
        // no fields are set on the click data before it is sent.
        sendScreenView(analyticHelper.createClickData())
    }

    fun sendVideoAutoplayClickEvent(enabled: Boolean) {
        analyticHelper.new(screenName)
        val clickData = analyticHelper.createClickData()
        clickData.setClickCategory(AnalyticManager.ClickCategory.VIDEO_AUTOPLAY)
        // Video autoplay uses the lower-case action constants, unlike the push option's
        // ENABLE/DISABLE.
        if (enabled) clickData.setClickAction(AnalyticManager.ClickAction.ENABLE_LOWER_CASE)
        else clickData.setClickAction(AnalyticManager.ClickAction.DISABLE_LOWER_CASE)
        sendClickEvents(clickData)
    }
}
