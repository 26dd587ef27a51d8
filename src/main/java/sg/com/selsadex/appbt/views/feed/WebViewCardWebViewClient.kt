/*
 * Reports a card WebView's load progress to a WebViewStateObserver and opens tapped links
 * elsewhere instead of in place. onPageStarted clears the error flag and emits Loading. Main-frame
 * network or HTTP errors set the flag and emit Error right away. onPageFinished then emits Error
 * or Loaded. A failed page can therefore produce Error twice, once on the error and once on
 * finish.
 */
package sg.com.selsadex.appbt.views.feed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.util.PatternsCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.views.webView.WebViewState
import sg.com.selsadex.appbt.views.webView.WebViewStateObserver
import sg.com.selsadex.loginmodule.LoginManager

open class WebViewCardWebViewClient(rootView: WebViewStateObserver) : WebViewClient(), KoinComponent  {

    /**
     * Only main-frame failures set this flag, and onPageStarted clears it, so it covers only the
     * current page.
     */
    private var hasError = false
    private val stateObserver = rootView
    private val webViewUtil: WebViewUtil by inject()
    private val loginManager: LoginManager by inject()

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A finished URL that does not match the web URL pattern counts as a failure even when no
        // error callback fired.
        val emptyUrl = !PatternsCompat.WEB_URL.matcher(url).matches()
        if (hasError or emptyUrl) {
            stateObserver.onStateChange(WebViewState.Error())
        } else {
            stateObserver.onStateChange(WebViewState.Loaded())
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        hasError = false
        val loadingState = WebViewState.Loading()
        stateObserver.onStateChange(loadingState)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Failures in sub-resources such as images or scripts are ignored so they do not mark the
        // whole card as failed.
        if (request != null && request.isForMainFrame) {
            super.onReceivedError(view, request, error)
            hasError = true
            stateObserver.onStateChange(WebViewState.Error())
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        if (request != null && request.isForMainFrame) {
            super.onReceivedHttpError(view, request, errorResponse)
            hasError = true
            stateObserver.onStateChange(WebViewState.Error())
        }
    }

    /**
     * Always returns true, so the card's WebView never navigates itself, and each link is handed
     * to Utils.launchWebView with the view's context.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (view != null && request != null) {
            val cleanUrl = request.url
            Utils.launchWebView(view.context, loginManager, cleanUrl.toString(), webViewUtil, "")
        }
        return true // prevent override in same view
    }

}
