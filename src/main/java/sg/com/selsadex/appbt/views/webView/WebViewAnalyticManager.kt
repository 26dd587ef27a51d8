/*
 * Sends web view analytics through the shared `AnalyticHelper`. The screen name is written into
 * the helper's chapter state before click data is built from it, and URL clicks are sent with
 * whatever state the helper holds.
 */
package sg.com.selsadex.appbt.views.webView

import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

@StabilityInferred(parameters = 0)
class WebViewAnalyticManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics) {

    fun setLevel2SiteName(value: String) {
        analyticHelper.new(value)
    }

    fun sendScreenView(value: String) {
        // With no level-2 site name yet, `value` goes through `new`, the same call
        // `setLevel2SiteName` uses. Otherwise chapters are cleared before `value` is pushed, so
        // only one chapter follows the site name.
        if (analyticHelper.level2SiteName.isBlank()) {
            analyticHelper.new(value)
        } else {
            analyticHelper.clearAllChapters()
            analyticHelper.push(value)
        }
        val clickData = analyticHelper.createClickData()
        this.sendScreenView(clickData)
    }

    /**
     * The event carries action `CLICK`, the given category and the URL as its label.
     */
    fun sendUrlClickedEvent(category: String, url: String) {
        val clickData = analyticHelper.createClickData()
            .setClickAction(ClickAction.CLICK)
            .setClickCategory(category)
            .setClickLabel(url)
        this.sendClickEvents(clickData)
    }
}
