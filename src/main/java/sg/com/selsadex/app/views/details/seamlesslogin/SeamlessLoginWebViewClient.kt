/*
 * Routes link navigation inside a web view card to shared deep-link handling, and tags each link
 * as coming from content recommendations. Both override forms, the request-based one and the
 * plain-URL one, pass the same source value. The Boolean returned by that shared handling decides
 * whether the web view skips loading the URL itself.
 */
package sg.com.selsadex.app.views.details.seamlesslogin

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.utils.DeepLinkUtils
import sg.com.selsadex.app.views.feed.WebViewCardWebViewClient
import sg.com.selsadex.app.views.webView.WebViewStateObserver
import sg.com.selsadex.bigbrother.core.data.From

class SeamlessLoginWebViewClient(
    val context: Context,
    val rootView: WebViewStateObserver
) : WebViewCardWebViewClient(rootView), KoinComponent {

    /**
     * This is resolved lazily from Koin on first use, so the container must be ready before any
     * URL is handled.
     */
    private val deepLinkUtils by inject<DeepLinkUtils>()

    /**
     * The request-based callback only exists from API 24, and the annotation lets it build with a
     * lower minimum SDK. Older devices call the String overload below instead.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return deepLinkUtils.shouldOverrideUrlLoading(view, request, From.CONTENT_RECOMMENDATION.value)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return deepLinkUtils.shouldOverrideUrlLoading(view, url, From.CONTENT_RECOMMENDATION.value)
    }

}
