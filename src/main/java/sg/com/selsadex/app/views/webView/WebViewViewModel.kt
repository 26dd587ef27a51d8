/*
 * Forwards screen-view and level-2 site name values, unchanged, to the WebViewAnalyticManager it
 * is constructed with.
 */
package sg.com.selsadex.app.views.webView

import androidx.lifecycle.ViewModel

class WebViewViewModel(
    private val analyticManager: WebViewAnalyticManager
) : ViewModel() {

    fun sendAnalytic(value : String) {
        analyticManager.sendScreenView(value)
    }

    fun setLevel2SiteName(value : String) {
        analyticManager.setLevel2SiteName(value)
    }
}
