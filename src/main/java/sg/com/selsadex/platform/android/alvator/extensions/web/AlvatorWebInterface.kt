/*
 * Exposes one JavaScript-callable method that forwards a page's link clicks, with URL and label,
 * to the given web view client.
 */
package sg.com.selsadex.platform.android.alvator.extensions.web

import android.webkit.JavascriptInterface

public class AlvatorWebInterface(private val webViewClient: AlvatorWebViewClient) {
    @JavascriptInterface
    public fun handleLinkClick(url: String, label: String) {
        webViewClient.handleLinkClick(url, label)
    }

    public companion object {
        public const val ALVATOR_BRIDGE: String = "AlvatorBridge"
    }
}
