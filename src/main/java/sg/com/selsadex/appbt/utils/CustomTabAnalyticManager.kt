/*
 * Reports share clicks in the in-app browser. It builds click data from AnalyticHelper, fills
 * category, action, title and label, then passes it to the inherited sendClickEvents.
 */
package sg.com.selsadex.appbt.utils

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

class CustomTabAnalyticManager(firebaseAnalytics: FirebaseAnalytics,
                               private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics) {

    fun sendShareClickEvent(url: String){
        analyticHelper.createClickData().also { clickData ->
            clickData.setClickCategory(AnalyticManager.ClickCategory.IN_APP_BROWSER)
            clickData.setClickAction(AnalyticManager.ClickAction.SHARE)
            clickData.setClickTitle(url)
            // Joins the current screen name and URL with "::", so screen "Home" and URL "u" give
            // "Home::u".
            clickData.setClickLabel("${analyticHelper.screenName}::$url")
        }.let { clickData ->
            sendClickEvents(clickData)
        }
    }
}
