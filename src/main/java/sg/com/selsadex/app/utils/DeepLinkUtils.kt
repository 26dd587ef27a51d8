/*
 * Contract for launching deep links and for WebView URL-loading decisions, with overloads taking a
 * WebResourceRequest or a raw URL string, each returning a Boolean.
 */
package sg.com.selsadex.app.utils

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.platformdata.models.network.ArticleDetail

interface DeepLinkUtils {
    fun launchDeepLink(context: Context, url: String, from: String = From.URL.value, articleDetailBundle: ArticleDetail? = null): Boolean

    fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?, from: String = ""): Boolean

    fun shouldOverrideUrlLoading(webView: WebView?, url: String?, from: String = ""): Boolean
}
