/*
 * Handles link clicks and page-load progress for the article details WebView. Both
 * shouldOverrideUrlLoading overloads hand URLs to routeUrl, which asks the navigation rule use
 * case for a route and then opens a custom tab, the in-app browser or a deep link. onPageStarted
 * and onPageFinished report Loading, Loaded or Error to the state observer. All collaborators
 * except the constructor arguments are lazily injected through Koin.
 */
package sg.com.selsadex.app.views.details

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.util.PatternsCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.utils.DeepLinkUtils
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.utils.deeplink.RetailLinkConverter
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.webView.WebViewState
import sg.com.selsadex.app.views.webView.WebViewStateObserver
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.app.views.webView.zbbrowser.RouteType
import sg.com.selsadex.platform.android.alvator.extensions.web.AlvatorWebViewClient
import sg.com.selsadex.platformdata.models.network.ArticleDetail

class ArticleDetailsWebViewClient(
    private val stateObserver: WebViewStateObserver,
    private val articleDetail: ArticleDetail
) :
    AlvatorWebViewClient(), KoinComponent {
    private val deepLinkUtils: DeepLinkUtils by inject()
    private val navigationRuleUseCase by inject<InAppNavigationRuleUseCase>()
    private val activityLauncher: ActivityLauncher by inject()
    private val webViewUtil: WebViewUtil by inject()
    private val retailLinkConverter: RetailLinkConverter by inject()
    private val analyticManager: ArticleDetailsAnalyticManager by inject()

    /**
     * Routes the URL itself and returns true only when the base client declines the request; when
     * the base client returns true, this returns false, so WebView loads the page.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (!super.shouldOverrideUrlLoading(view, request)) {
            routeUrl(view, request?.url.toString())
            return true
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            routeUrl(view, it)
            return true
        }
        return true
    }

    /**
     * With a null view or context nothing is launched, although the affiliate analytics event is
     * still sent.
     */
    fun routeUrl(view: WebView?, url: String) {
        when (navigationRuleUseCase.checkURLRoute(url)) {
            RouteType.SYSTEM_BROWSER, RouteType.NOT_FOUND -> {
                // Only this branch converts to an affiliate link; the other routes open the
                // original URL.
                val affiliateLink = retailLinkConverter.toAffiliateLink(url)
                if (retailLinkConverter.isRetailLink(affiliateLink)) {
                    analyticManager.sendAffiliateLinkClickEvent(articleDetail, affiliateLink)
                }
                view?.context?.let {
                    webViewUtil.launchCustomTab(it, affiliateLink)
                }
            }

            RouteType.IN_APP_BROWSER -> {
                view?.context?.let {
                    activityLauncher.launchZBBrowser(it, url)
                }
            }

            RouteType.NATIVE, RouteType.SHORT_VIDEO -> {
                view?.context?.let { deepLinkUtils.launchDeepLink(it, url) }
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null URL becomes "", which fails the WEB_URL match, so it is reported as an error like
        // any other non-web URL.
        if (PatternsCompat.WEB_URL.matcher(url.orEmpty()).matches()) {
            if (view != null) {
                // Loaded is deferred until the visual state callback fires, meaning the page
                // content is ready to draw; the view id is the request id, and the check below
                // ignores callbacks for other ids. A null view reports nothing.
                view.postVisualStateCallback(view.id.toLong(),
                    object : WebView.VisualStateCallback() {
                        override fun onComplete(requestId: Long) {
                            if (requestId == view.id.toLong()) {
                                stateObserver.onStateChange(WebViewState.Loaded(view.title.orEmpty()))
                            }
                        }
                    })
            }
        } else {
            stateObserver.onStateChange(WebViewState.Error())
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Sent on every page start, so each navigation resets the observer to Loading.
        stateObserver.onStateChange(WebViewState.Loading())
    }
}
