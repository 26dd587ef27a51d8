/*
 * Routes URLs to the first registered deep-link handler that recognizes them, and decides whether
 * a WebView navigation is handed off or loaded in place. Handlers are tried in list order, so
 * their position in deepLinkTypes sets priority. launchDeepLink stores the article passed to it in
 * a shared field. The article handler's screen-view callback reads that field later, when it is
 * invoked.
 */
package sg.com.selsadex.appbt.utils

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.utils.deeplink.ArticleDetailInternalWebType
import sg.com.selsadex.appbt.utils.deeplink.CustomTabByPathPatternType
import sg.com.selsadex.appbt.utils.deeplink.DeepLinkType
import sg.com.selsadex.appbt.utils.deeplink.EmailClientOutsideRunningType
import sg.com.selsadex.appbt.utils.deeplink.ExternalWebType
import sg.com.selsadex.appbt.utils.deeplink.InsideRunningType
import sg.com.selsadex.appbt.utils.deeplink.InternalWebType
import sg.com.selsadex.appbt.utils.deeplink.LegalDeepLinkType
import sg.com.selsadex.appbt.utils.deeplink.OutsideRunningType
import sg.com.selsadex.appbt.utils.deeplink.PDFExtensionInsideRunningType
import sg.com.selsadex.appbt.utils.deeplink.SplashAdsType
import sg.com.selsadex.appbt.utils.deeplink.StocksRunningType
import sg.com.selsadex.appbt.utils.deeplink.StocksType
import sg.com.selsadex.appbt.utils.deeplink.WebViewExternalWebType
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.details.ArticleDetailsAnalyticManager

abstract class BaseDeepLinkUtils : KoinComponent, DeepLinkUtils {

    /**
     * Resolved through Koin on first access of activityLauncher. Building deepLinkTypes reads it,
     * so the launcher is resolved while the object is being constructed.
     */
    private val activityLauncherLazy: Lazy<ActivityLauncher> = inject()
    val activityLauncher: ActivityLauncher
        get() = activityLauncherLazy.value
    private val articleDetailsAnalyticManagerLazy: Lazy<ArticleDetailsAnalyticManager> = inject()

    /**
     * Order is priority: checkDeepLink returns the first match, and launchDeepLink tries types top
     * to bottom. WebViewExternalWebType comes last, so it is reached only after every earlier type
     * has declined. Subclasses may override the list.
     */
    open val deepLinkTypes: ArrayList<DeepLinkType> = arrayListOf(
        CustomTabByPathPatternType(activityLauncher),
        PDFExtensionInsideRunningType(activityLauncher),
        EmailClientOutsideRunningType(activityLauncher),
        StocksRunningType(activityLauncher),
        SplashAdsType(activityLauncher),
        LegalDeepLinkType(),
        ArticleDetailInternalWebType(
            activityLauncher = activityLauncher,
            sendScreenView = { from: String ->
                articleDetail?.let {
                    articleDetailsAnalyticManagerLazy.value.sendScreenView(
                        articleDetail = it,
                        from = from
                    )
                }
            }
        ),
        WebViewExternalWebType(activityLauncher),
    )

    private var articleDetail: ArticleDetail? = null

    /**
     * Returns null when no type accepts the URL.
     */
    fun checkDeepLink(url: String): DeepLinkType? {
        return deepLinkTypes.firstOrNull { it.checkDeepLink(url) }
    }

    override fun launchDeepLink(
        context: Context,
        url: String,
        from: String,
        articleDetailBundle: ArticleDetail?,
    ): Boolean {
        // Overwritten on every call, including calls made from shouldOverrideUrlLoading. A later
        // call replaces the article that an earlier one set.
        articleDetail = articleDetailBundle

        // A matching type whose launch returns false does not end the search; later matching types
        // still get a chance. For example, if the first type matches but fails to launch, the PDF
        // type is checked next.
        for (deepLinkType in deepLinkTypes) {
            if (deepLinkType.checkDeepLink(url)
                && deepLinkType.launchDeepLink(context, url, from)
            ) {
                return true
            }
        }
        return false
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        url: String?,
        from: String,
    ): Boolean {
        // Returning true consumes the navigation, so nothing loads when the view or URL is
        // missing.
        if (webView == null || url == null) return true
        // Branches only on the first matching type. launchDeepLink may still fall through to a
        // later type, and its result is ignored here.
        when (checkDeepLink(url)) {
            is InsideRunningType, is OutsideRunningType, is StocksType, is LegalDeepLinkType -> {
                launchDeepLink(webView.context, url, from)
            }
            is InternalWebType, is ExternalWebType -> {
                // Web links are only handed off once the page has rendered content
                if (webView.contentHeight > 0) {
                    launchDeepLink(webView.context, url, from)
                } else {
                    // contentHeight of 0 means nothing has rendered yet, so the URL is loaded in
                    // this same view.
                    webView.loadUrl(url)
                }
            }
            else -> webView.loadUrl(url)
        }
        // Always true: every branch has either launched the link or called loadUrl itself, so the
        // WebView never runs its default load.
        return true
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        request: WebResourceRequest?,
        from: String,
    ): Boolean {
        // A null request produces a null URL, which the overload above treats as consumed.
        return shouldOverrideUrlLoading(webView, request?.url?.toString(), from)
    }
}
