/*
 * Writes the user's login token into the page's localStorage each time a page starts loading from
 * the first origin this client saw. Pages from any other origin get nothing injected.
 */
package sg.com.selsadex.platform.android.mysph.login.views.marketingConsent

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import sg.com.selsadex.platform.android.mysph.login.R
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData

internal class MarketingConsentWebViewClient(
    private val webView: WebView,
    private val loginData: LoginData
) : WebViewClient() {

    /**
     * Injects the user's login token into the webview's `localStorage`.
     * @param webView The webView to inject the storage into
     */
    private fun injectLoginToken(
        webView: WebView,
        loginData: LoginData
    ) {

        val tokenKey = webView.context.getString(R.string.sph_marketing_user_token_key)

        webView.evaluateJavascript(
            "javascript:window.localStorage.setItem('$tokenKey','${loginData.token}');",
            null
        )
    }

    private var trustedOrigin: String? = null

    private fun originOf(url: String?): String? {
        val uri = url?.let { Uri.parse(it) } ?: return null
        val host = uri.host ?: return null
        return "${uri.scheme}://$host:${uri.port}"
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val origin = originOf(url) ?: return
        // The first page with a host fixes the origin for the life of this client.
        if (trustedOrigin == null) trustedOrigin = origin
        if (origin == trustedOrigin) {
            injectLoginToken(webView, loginData)
        }
    }
}
