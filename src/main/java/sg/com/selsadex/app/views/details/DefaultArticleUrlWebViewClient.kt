/*
 * Reports a WebView's page lifecycle to a WebViewStateObserver as Loading, Loaded or Error. Links
 * that the base client does not claim go to DeepLinkUtils, tagged with the recommendation source
 * value. Main-frame failures set the shared hasError flag and report Error at once. onPageFinished
 * then reads that flag, so a failed page ends in Error rather than Loaded.
 */
package sg.com.selsadex.app.views.details

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.core.util.PatternsCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.utils.DeepLinkUtils
import sg.com.selsadex.app.views.webView.WebViewState
import sg.com.selsadex.app.views.webView.WebViewStateObserver
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.platform.android.alvator.extensions.web.AlvatorWebViewClient

open class DefaultArticleUrlWebViewClient(private val rootView: WebViewStateObserver) :
    AlvatorWebViewClient(), KoinComponent {

    private val stateObserver: WebViewStateObserver
        get() = rootView

    /**
     * Becomes true on any main-frame error, and only setError clears it, so it carries over to
     * later page loads.
     */
    private var hasError = false

    private val deepLinkUtils: DeepLinkUtils by inject()

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // When the base client returns true, this returns false and DeepLinkUtils is not asked;
        // otherwise DeepLinkUtils decides.
        return when {
            super.shouldOverrideUrlLoading(view, url) -> false
            else -> deepLinkUtils.shouldOverrideUrlLoading(view, url, From.OUTBRAIN_RECOMMENDATION.value)
        }
    }

    /**
     * Same routing as the String overload, for the request-based callback used on newer API
     * levels.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when {
            super.shouldOverrideUrlLoading(view, request) -> false
            else -> deepLinkUtils.shouldOverrideUrlLoading(view, request,
                From.OUTBRAIN_RECOMMENDATION.value)
        }
    }

    fun isError() = hasError

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        when {
            // check if the condition for showing error has been set before page loaded or noting the url is not an URL
            hasError || !PatternsCompat.WEB_URL.matcher(url).matches() -> {
                stateObserver.onStateChange(WebViewState.Error())
            }
            else -> {
                // loading succeed
                stateObserver.onStateChange(WebViewState.Loaded(title = view?.title ?: ""))
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        stateObserver.onStateChange(WebViewState.Loading())
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Failed sub-resources such as images or frames are ignored, so only the main document can
        // mark the page failed.
        if (request?.isForMainFrame == true) {
            super.onReceivedError(view, request, error)
            hasError = true
            stateObserver.onStateChange(WebViewState.Error())
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // Same main-frame rule as onReceivedError, applied to HTTP error status responses.
        if (request?.isForMainFrame == true) {
            super.onReceivedHttpError(view, request, errorResponse)
            hasError = true
            stateObserver.onStateChange(WebViewState.Error())
        }
    }

    fun setError(error: Boolean) {
        hasError = error
    }
}
