/*
 * After each page finishes loading, runs the page's clearExistingAdPositions and then getPositions
 * scripts, in that order, on that WebView.
 */
package sg.com.selsadex.webviewads

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Class for the web view client.
 */
open class WebJavascriptAdsClient: WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        view?.evaluateJavascript("javascript:clearExistingAdPositions();", null)
        view?.evaluateJavascript("javascript:getPositions();", null)
    }
}
