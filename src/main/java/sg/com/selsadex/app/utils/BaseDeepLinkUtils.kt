/*
 * Decides where a URL opened in a WebView goes. The URL is matched against an ordered list of
 * deep-link types and handed to a match, or it is routed by in-app navigation rules to an in-app
 * browser, a custom tab or a native launch. Both shouldOverrideUrlLoading overloads funnel into
 * the String version, which calls checkDeepLink and may then call launchDeepLink. launchDeepLink
 * stores the given article detail in a field, and the article-detail type's callback reads that
 * field for its screen-view analytics.
 */
package sg.com.selsadex.app.utils

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

import sg.com.selsadex.app.utils.deeplink.ArticleDetailInternalWebType
import sg.com.selsadex.app.utils.deeplink.BylineInternalWebType
import sg.com.selsadex.appbt.utils.deeplink.DeepLinkType
import sg.com.selsadex.appbt.utils.deeplink.ExternalWebType
import sg.com.selsadex.app.utils.deeplink.InAppRoutingInternalWebType
import sg.com.selsadex.appbt.utils.deeplink.InsideRunningType
import sg.com.selsadex.appbt.utils.deeplink.InternalWebType
import sg.com.selsadex.app.utils.deeplink.KeywordInternalWebType
import sg.com.selsadex.appbt.utils.deeplink.OutsideRunningType
import sg.com.selsadex.appbt.utils.deeplink.PDFExtensionInsideRunningType
import sg.com.selsadex.app.utils.deeplink.RetailLinkConverter
import sg.com.selsadex.app.utils.deeplink.ShortVideoInternalWebType
import sg.com.selsadex.app.utils.deeplink.WebViewExternalWebType
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.ArticleDetailsAnalyticManager
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.app.views.webView.zbbrowser.RouteType
import sg.com.selsadex.platformdata.models.network.ArticleDetail

import timber.log.Timber
import sg.com.selsadex.appbt.utils.WebViewUtil

abstract class BaseDeepLinkUtils : DeepLinkUtils, KoinComponent {
    val activityLauncher: ActivityLauncher by inject()
    private val articleDetailsAnalyticManager: ArticleDetailsAnalyticManager by inject()
    private val inAppNavigationRuleUseCase: InAppNavigationRuleUseCase by inject()

    /**
     * Overwritten on every launchDeepLink call, including with null, so it only reflects the most
     * recent launch.
     */
    private var articleDetail: ArticleDetail? = null

    private val webViewUtil: WebViewUtil by inject()
    private val retailLinkConverter: RetailLinkConverter by inject()

    /**
     * Order matters: checkDeepLink takes the first match, and launchDeepLink tries the types in
     * this order. Using activityLauncher here resolves that lazy injection while the object is
     * being built.
     */
    open val deepLinkTypes: List<DeepLinkType> = mutableListOf(
        InAppRoutingInternalWebType(),
        ShortVideoInternalWebType(),
        BylineInternalWebType(),
        KeywordInternalWebType(),
        // A .pdf link opens in the app's PDF page (UrlPdfActivity), through the appbt launcher, as the appbt deep links do.
        PDFExtensionInsideRunningType(get()),
        ArticleDetailInternalWebType(activityLauncher) {
            // Reads articleDetail when the callback runs, so it sees whatever launchDeepLink
            // stored last; nothing is sent while it is null.
            articleDetail?.let { detail -> articleDetailsAnalyticManager.sendScreenView(detail, it) }
        },
        WebViewExternalWebType(activityLauncher)
    )

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
        from: String
    ): Boolean {
        view?.let { webview ->
            url?.let {
                val deepLinkType = checkDeepLink(url)
                // Inside- and outside-running types always launch. Internal and external web types
                // launch only once the WebView has drawn content. For example, an internal-web URL
                // with contentHeight 0 falls through to the route rules instead, as does a URL
                // matching no type (null).
                if (deepLinkType is InsideRunningType || deepLinkType is OutsideRunningType ||
                    ((deepLinkType is InternalWebType || deepLinkType is ExternalWebType) && webview.contentHeight > 0)
                ) {
                    launchDeepLink(webview.context, it, from)
                } else {
                    // Anything else is routed by the in-app navigation rules
                    when (inAppNavigationRuleUseCase.checkURLRoute(url)) {
                        RouteType.IN_APP_BROWSER -> {
                            webview.context?.let { context ->
                                activityLauncher.launchZBBrowser(context, it)
                            }
                        }

                        RouteType.SYSTEM_BROWSER,
                        RouteType.NOT_FOUND -> {
                            webview.context?.let { context ->
                                webViewUtil.launchCustomTab(context, it)
                            }
                        }

                        // These branches call launchDeepLink without passing from.
                        RouteType.NATIVE,
                        RouteType.SHORT_VIDEO -> {
                            webview.context?.let { context ->
                                launchDeepLink(context, it)
                            }
                        }
                    }
                }
            }
        }
        // Always true, so the WebView never loads the URL itself, even when view or url is null
        // and nothing is launched.
        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
        from: String
    ): Boolean {
        // A null request gives a null url, which launches nothing but still returns true.
        return shouldOverrideUrlLoading(view, request?.url?.toString(), from)
    }

    fun checkDeepLink(url: String): DeepLinkType? = deepLinkTypes.find { it.checkDeepLink(url) }

    override fun launchDeepLink(
        context: Context,
        url: String,
        from: String,
        articleDetailBundle: ArticleDetail?
    ): Boolean {
        Timber.d(">>> BaseDeepLinkUtils launchDeepLink: $url from $from")
        articleDetail = articleDetailBundle
        // A type that matches but returns false from its own launch does not stop the loop, so a
        // later matching type can still handle the URL.
        deepLinkTypes.forEach { deepLinkType ->
            if (deepLinkType.checkDeepLink(url)) {
                if (deepLinkType.launchDeepLink(context, url, from)) {
                    return true
                }
            }
        }
        // Reached when no type both matches and launches.
        return false
    }
}
