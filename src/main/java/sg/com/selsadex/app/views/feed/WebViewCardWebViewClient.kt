/*
 * Reports a web view card's loading state to a WebViewStateObserver. It reports Loading when a
 * page starts and Error when a main-frame request fails or the finished URL is not a web URL;
 * otherwise it reports Loaded with the page title. Link navigation the superclass does not consume
 * is routed to Utils.launchWebView instead of loading inside the card.
 */
package sg.com.selsadex.app.views.feed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.core.util.PatternsCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.views.webView.WebViewState
import sg.com.selsadex.app.views.webView.WebViewStateObserver
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platform.android.alvator.extensions.web.AlvatorWebViewClient

open class WebViewCardWebViewClient(private val rootView: WebViewStateObserver): AlvatorWebViewClient(), KoinComponent {

    /**
     * Set by main-frame errors, reset in onPageStarted and read in onPageFinished, so a failed
     * page ends as Error rather than Loaded.
     */
    private var hasError = false

    private val webViewUtil: WebViewUtil by inject()
    private val loginManager: LoginManager by inject()

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        hasError = false
        rootView.onStateChange(WebViewState.Loading())
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Error is chosen if the URL fails PatternsCompat.WEB_URL or any main-frame error was
        // recorded since the page started.
        if (!PatternsCompat.WEB_URL.matcher(url).matches() or hasError) {
            rootView.onStateChange(WebViewState.Error())
        } else {
            // The title falls back to an empty string when the view is null.
            rootView.onStateChange(WebViewState.Loaded(view?.title ?: ""))
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        val hasOverride = super.shouldOverrideUrlLoading(view, request)

        // Both branches return true, so the card's own WebView never follows the link; unconsumed
        // requests open through Utils.launchWebView.
        if(!hasOverride) {
            if ((view != null) && (request != null)) {
                Utils.launchWebView(view.context, loginManager, request.url.toString(), webViewUtil, "")
            }
            return true
        }

        return true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Failures of subresources such as images or scripts are ignored; only main-frame failures
        // mark the page as failed.
        if (request?.isForMainFrame == true) {
            super.onReceivedError(view, request, error)
            hasError = true

            rootView.onStateChange(WebViewState.Error())
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // HTTP error statuses are handled like load errors, again only for the main frame.
        if (request?.isForMainFrame == true) {
            super.onReceivedHttpError(view, request, errorResponse)
            hasError = true

            rootView.onStateChange(WebViewState.Error())
        }
    }
}
