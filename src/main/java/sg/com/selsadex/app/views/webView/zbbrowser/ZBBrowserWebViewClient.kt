/*
 * Decides for each WebView navigation whether to load it in place, open a custom tab, hand it to a
 * deep link or start a new in-app browser. It chooses by the route type from the rule use case and
 * by the gamification host from remote config. Page callbacks become Loading, Loaded and Error
 * states sent to the observer. The hasLoadError flag is set by main-frame errors and cleared when
 * a page starts, so a failed load is never reported as Loaded. The optional refresh layout is
 * finished on page start and on errors.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.net.UnknownHostException

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.utils.DeepLinkUtils
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.customs.SmartRefreshLayout
import sg.com.selsadex.app.views.webView.WebViewState
import sg.com.selsadex.app.views.webView.WebViewStateObserver

import timber.log.Timber

/**
 * WebViewClient for the ZB in-app browser.
 *
 * Routes each URL by the route type from [InAppNavigationRuleUseCase] and
 * reports loading, loaded and error states to [rootView].
 */
class ZBBrowserWebViewClient(
    private val rootView: WebViewStateObserver,
    private val isRemoteConfig: Boolean = false,
    private val clearHistory: Boolean = false,
    private val smartRefreshLayout: SmartRefreshLayout? = null,
) : WebViewClient(), KoinComponent {

    /**
     * Makes the clearHistory option run only once per client, after the first onPageFinished.
     */
    private var historyCleared = false
    /**
     * Set by main-frame network or HTTP errors and reset in onPageStarted. While it is true,
     * onPageCommitVisible and onPageFinished skip Loaded, so the Error state stays shown.
     */
    private var hasLoadError = false

    private val deepLinkUtils: DeepLinkUtils by inject()
    private val inAppNavigationRuleUseCase: InAppNavigationRuleUseCase by inject()
    private val webViewUtil: WebViewUtil by inject()
    private val activityLauncher: ActivityLauncher by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        Timber.d(">>> ZBBrowserWebViewClient shouldOverrideUrlLoading url: ${request?.url}")
        return routeUrl(view, request?.url.toString())
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean {
        // On the older callback, a null url is consumed by returning true, so nothing loads.
        return url?.let { routeUrl(view, it) } ?: true
    }

    private fun routeUrl(view: WebView?, url: String): Boolean {
        // A true result tells the WebView not to load the URL itself. A false result lets it load
        // in place.
        when (inAppNavigationRuleUseCase.checkURLRoute(url)) {
            // If view or context is null, this branch falls through to the final return true, so
            // the URL is neither opened nor loaded.
            RouteType.NOT_FOUND,
            RouteType.SYSTEM_BROWSER,
            -> view?.context?.let { webViewUtil.launchZbCustomTab(it, url); return true }

            // This branch has no inner return, so it always reaches the final return true, with or
            // without a context.
            RouteType.SHORT_VIDEO,
            RouteType.NATIVE,
            -> view?.context?.let { deepLinkUtils.launchDeepLink(it, url) }

            RouteType.IN_APP_BROWSER -> {
                // Unless driven by remote config, only a gamification link opened from
                // a non-gamification page goes to a new browser; anything else loads here.
                if (!isRemoteConfig) {
                    // With no current page URL, the link loads in place.
                    val currentUrl = view?.url ?: return false
                    val isAlreadyInApp = isGamificationRewardUrl(currentUrl)
                    // If the current page is on the gamification host, a gamification link returns
                    // false. If the current page is elsewhere and the target is not gamification,
                    // it also returns false. Only a gamification target from a non-gamification
                    // page goes on to launch.
                    if (isAlreadyInApp || !isGamificationRewardUrl(url)) {
                        return false
                    }
                }

                // When isRemoteConfig is true, every IN_APP_BROWSER URL reaches this launch.
                view?.context?.let { activityLauncher.launchZBBrowser(it, url); return true }
            }
        }

        return true
    }

    /**
     * Returns true if [url]'s host matches the configured gamification host.
     */
    private fun isGamificationRewardUrl(url: String): Boolean {
        val host = remoteConfigProvider.gamificationConfig.host
        return try {
            // The check is exact host equality, so a subdomain or a different letter case of the
            // configured host does not match.
            Uri.parse(url).host == host
        } catch (e: Exception) {
            Timber.e("isGamificationRewardUrl $e")
            false
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        Timber.d(">>> ZBBrowserWebViewClient onPageCommitVisible url: $url")
        super.onPageCommitVisible(view, url)

        if (view != null && !hasLoadError) {
            // evaluateJavascript returns the value JSON-encoded, so a string title arrives wrapped
            // in double quotes, which removeSurrounding strips. If the callback value is null,
            // view.title is used instead.
            view.evaluateJavascript("document.title") { title ->
                rootView.onStateChange(
                    WebViewState.Loaded(
                        title = (title ?: view.title ?: "").removeSurrounding("\"")
                    )
                )
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Timber.d(">>> ZBBrowserWebViewClient onPageFinished url: $url")

        if (!hasLoadError) {
            // The observer may get Loaded twice for one page: once from the script result above
            // and once here, with an empty title if view.title is null.
            val title = view?.title.orEmpty()
            rootView.onStateChange(WebViewState.Loaded(title))
        }

        if (clearHistory && !historyCleared) {
            view?.clearHistory()
            historyCleared = true
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.d(">>> ZBBrowserWebViewClient onPageStarted url: $url")
        rootView.onStateChange(WebViewState.Loading())
        // The flag is cleared when each new navigation starts, so an earlier failure does not hide
        // the next page's Loaded state.
        hasLoadError = false
        smartRefreshLayout?.finishRefresh(false)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        request?.let {
            Timber.d(">>> ZBBrowserWebViewClient onReceivedError request: ${it.url}")
            Timber.d(">>> ZBBrowserWebViewClient onReceivedError errorCode: ${error?.errorCode}")
            Timber.d(">>> ZBBrowserWebViewClient onReceivedError errorMessage: ${error?.description}")

            // Errors on subresources such as images or scripts are only logged, so one broken
            // resource does not replace the whole page with an error.
            if (it.isForMainFrame) {
                super.onReceivedError(view, it, error)
                hasLoadError = true
                smartRefreshLayout?.finishRefresh(false)
                // ERROR_HOST_LOOKUP is taken to mean no connection and is wrapped in
                // UnknownHostException so the observer can tell it apart. The message reads
                // "<code> <description> \n<url>".
                val hasInternet = error?.errorCode != ERROR_HOST_LOOKUP
                val errorMessage =
                    "${error?.errorCode} ${error?.description} \n${it.url}"
                rootView.onStateChange(
                    if (hasInternet) {
                        WebViewState.Error(Exception(errorMessage))
                    } else {
                        WebViewState.Error(UnknownHostException(errorMessage))
                    }
                )
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        request?.let {
            Timber.d(">>> ZBBrowserWebViewClient onReceivedHttpError request: ${it.url}")
            Timber.d(">>> ZBBrowserWebViewClient onReceivedHttpError statusCode: ${errorResponse?.statusCode}")
            Timber.d(">>> ZBBrowserWebViewClient onReceivedHttpError reasonPhrase: ${errorResponse?.reasonPhrase}")

            // As with network errors, only a main-frame HTTP failure is reported, and the Error
            // state is sent without a cause.
            if (it.isForMainFrame) {
                Timber.d(">>> ZBBrowserWebViewClient onReceivedHttpError isForMainFrame")
                super.onReceivedHttpError(view, it, errorResponse)
                hasLoadError = true
                smartRefreshLayout?.finishRefresh(false)
                rootView.onStateChange(WebViewState.Error())
            }
        }
    }
}
