/*
 * Turns WebView page events into WebViewState updates for the observer and routes link clicks
 * through DeepLinkUtils. A page start reports Loading. A finish reports Loaded when the URL
 * matches the web URL pattern and Error otherwise. Both URL-loading overloads tag the navigation
 * as a content recommendation, so the tracked source reflects that.
 */
package sg.com.selsadex.appbt.views.details

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.util.PatternsCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.utils.DeepLinkUtils
import sg.com.selsadex.appbt.views.webView.WebViewState
import sg.com.selsadex.appbt.views.webView.WebViewStateObserver

class ArticleDetailsWebViewClient(
    baseUrl: String,
    private val rootView: WebViewStateObserver
) : WebViewClient(), KoinComponent {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The whole URL must match WEB_URL, since matches() is used rather than find(). A finished
        // page whose URL fails the pattern is still reported as an error.
        val pattern = PatternsCompat.WEB_URL.matcher(url)
        if (!(pattern.matches())) {
            rootView.onStateChange(WebViewState.Error())
        } else {
            rootView.onStateChange(WebViewState.Loaded())
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        rootView.onStateChange(WebViewState.Loading())
    }

    /**
     * The request-based overload is used from API 24. The string overload below serves older
     * devices, and both defer the override decision to DeepLinkUtils.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        deepLinkUtils.shouldOverrideUrlLoading(view, request, AnalyticManager.FROM.CONTENT_RECOMMENDATION.value)

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        deepLinkUtils.shouldOverrideUrlLoading(view, url, AnalyticManager.FROM.CONTENT_RECOMMENDATION.value)

    /**
     * Resolved lazily through Koin on first access, which is the first link navigation.
     */
    private val deepLinkUtils: DeepLinkUtils by inject()
}
