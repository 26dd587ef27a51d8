/*
 * Decides, for each link a WebView tries to open, whether this page loads it or it goes to a deep
 * link, a custom tab or a new in-app browser, using the route from InAppNavigationRuleUseCase. It
 * also reports loading, loaded and error states to the observer. isError is reset at each page
 * start and set by main-frame failures, so onPageFinished reports Loaded only for pages without
 * such a failure.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.net.UnknownHostException

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.app.utils.DeepLinkUtils
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.webView.WebViewState
import sg.com.selsadex.app.views.webView.WebViewStateObserver

class ZBBrowserURLClient(
    private val rootView: WebViewStateObserver,
    private val isRemoteConfig: Boolean = false
) : WebViewClient(), KoinComponent {

    /**
     * Koin resolves this lazily on first use.
     */
    private val deepLinkUtils: DeepLinkUtils by inject()

    private val ruleUseCase: InAppNavigationRuleUseCase by inject()

    private val webViewUtil: WebViewUtil by inject()

    private val activityLauncher: ActivityLauncher by inject()

    var isError = false

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return handleUrl(view, request?.url.toString())
    }

    // check for backward compatibility
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL is consumed by returning true, so the WebView loads nothing.
        return handleUrl(view, url ?: return true)
    }

    private fun handleUrl(
        view: WebView?,
        url: String
    ): Boolean {
        // Returning true tells the WebView the link was handled elsewhere. Only the in-app route
        // without isRemoteConfig returns false, which lets this WebView load the URL itself.
        when (ruleUseCase.checkURLRoute(url)) {
            RouteType.NATIVE -> view?.context?.let { context ->
                deepLinkUtils.launchDeepLink(context, url)
            }
            RouteType.NOT_FOUND, RouteType.SYSTEM_BROWSER -> view?.context?.let { context ->
                webViewUtil.launchZbCustomTab(context, url)
            }
            RouteType.IN_APP_BROWSER -> {
                // With isRemoteConfig set, in-app links open in a new browser activity instead of
                // this view.
                if (isRemoteConfig) {
                    view?.context?.let { context ->
                        activityLauncher.launchZBBrowser(context, url)
                    }
                } else {
                    return false
                }
            }
            else -> {}
        }
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!isError) {
            rootView.onStateChange(WebViewState.Loaded(view?.title.orEmpty()))
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        rootView.onStateChange(WebViewState.Loading())
        // This is cleared at each page start, so an error from the previous page does not block
        // this page's Loaded state.
        isError = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        request?.let {
            // Failures of subresources such as images are ignored. Only a main document failure
            // switches the page to Error.
            if (request.isForMainFrame) {
                super.onReceivedError(view, request, error)
                isError = true
                // A DNS lookup failure is reported with an UnknownHostException, which lets the
                // observer tell it apart from other errors.
                if (error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    rootView.onStateChange(WebViewState.Error(UnknownHostException()))
                } else {
                    rootView.onStateChange(WebViewState.Error())
                }
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        request?.let {
            if (request.isForMainFrame) {
                super.onReceivedHttpError(view, request, errorResponse)
                isError = true
                rootView.onStateChange(WebViewState.Error())
            }
        }
    }
}
