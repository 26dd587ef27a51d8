/*
 * Passes analytics calls unchanged to WebViewAnalyticManager and keeps no state of its own.
 */
package sg.com.selsadex.appbt.views.webView

import androidx.lifecycle.ViewModel

class WebViewViewModel(
    private val analyticManager: WebViewAnalyticManager
) : ViewModel() {
    fun sendAnalytic(value: String) {
        analyticManager.sendScreenView(value)
    }

    fun setLevel2SiteName(value: String) {
        analyticManager.setLevel2SiteName(value)
    }
}
