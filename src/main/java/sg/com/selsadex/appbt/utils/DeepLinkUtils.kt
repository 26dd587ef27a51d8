/*
 * Defines the deep-link contract. Two shouldOverrideUrlLoading overloads match WebViewClient's
 * string and WebResourceRequest forms, and launchDeepLink opens a URL from a Context. The "from"
 * argument labels the source, defaulting to empty or to AnalyticManager.FROM.URL.value.
 */
package sg.com.selsadex.appbt.utils

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView

import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.model.ArticleDetail

interface DeepLinkUtils  {
    fun shouldOverrideUrlLoading(webView: WebView?, url: String?, from: String = ""): Boolean
    fun shouldOverrideUrlLoading(
        webView: WebView?,
        request: WebResourceRequest?,
        from: String = ""
    ): Boolean
    fun launchDeepLink(
        context: Context, url: String,
        from: String = AnalyticManager.FROM.URL.value,
        articleDetailBundle: ArticleDetail? = null
    ): Boolean
}
