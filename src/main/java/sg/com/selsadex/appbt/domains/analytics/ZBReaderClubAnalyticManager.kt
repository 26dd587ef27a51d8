/*
 * Sends reader club click events through the inherited AnalyticManager click pipeline, building
 * each payload with AnalyticHelper. The bar click first calls new on the helper with the settings
 * screen and labels the event with that screen's value. The gift icon click calls nothing first,
 * so its label is whatever screen name the helper already holds.
 */
package sg.com.selsadex.appbt.domains.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticBuilder
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

class ZBReaderClubAnalyticManager (firebaseAnalytics: FirebaseAnalytics, private val analyticHelper: AnalyticHelper) : AnalyticManager(firebaseAnalytics) {

    fun sendReaderClubBarClickEvent() {
        val screenName = AnalyticManager.ScreenName.SETTINGS
        // Calls new on the helper with the settings screen before the click data is created, which
        // the gift icon event does not do.
        analyticHelper.new(screenName)

        val data: AnalyticBuilder = analyticHelper.createClickData().apply {
            setClickAction(AnalyticManager.ClickAction.CLICK)
            setClickCategory(AnalyticManager.ClickCategory.ZB_CLUB_BAR)
            setClickLabel(screenName.value)
        }
        sendClickEvents(data)
    }

    fun sendReaderClubGiftIconClickEvent() {
        val data: AnalyticBuilder = analyticHelper.createClickData().apply {
            setClickAction(AnalyticManager.ClickAction.CLICK)
            setClickCategory(AnalyticManager.ClickCategory.ZB_CLUB_GIFT_ICON)
            // The label comes from the helper's current screen name, so it depends on the last
            // screen set on the helper.
            setClickLabel(analyticHelper.screenName)
        }
        sendClickEvents(data)
    }
}
