/*
 * Holds one WebView from create until dispose. loadUrl and dispose act on it only while it exists,
 * so a call before create or after dispose does nothing.
 */
package sg.com.selsadex.appbt.views.login.web

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

class WebActivityViewImpl : WebActivityView {
    private var webView: WebView? = null

    /** Links the page opens stay in this web view. */
    @SuppressLint("SetJavaScriptEnabled")
    override fun create(context: Context): View =
        WebView(context).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }.also { webView = it }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    override fun dispose() {
        webView?.destroy()
        // Clearing the reference turns later loadUrl or dispose calls into no-ops instead of
        // touching a destroyed view.
        webView = null
    }
}
