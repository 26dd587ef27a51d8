package sg.com.selsadex.platform.android.mysph.login.views.marketingConsent

import android.graphics.Bitmap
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

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        injectLoginToken(webView, loginData)
    }
}
