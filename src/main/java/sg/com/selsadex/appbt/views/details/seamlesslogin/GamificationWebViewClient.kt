/*
 * Lets a WebView hand matching links to deep-link handlers instead of loading them. Both
 * URL-loading callbacks check the URL against deepLinkTypes, which holds one entry built from the
 * injected ActivityLauncher, and return that handler's launchDeepLink result. When no handler
 * matches or the URL is null, the WebView's default handling decides.
 */
package sg.com.selsadex.appbt.views.details.seamlesslogin

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.deeplink.DeepLinkType
import sg.com.selsadex.appbt.utils.deeplink.EmailClientOutsideRunningType
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class GamificationWebViewClient(val context: Context) : WebViewClient(), KoinComponent {

    private val activityLauncher: ActivityLauncher by inject<ActivityLauncher>()

    /**
     * This list is built during construction, which forces the lazy Koin injection of
     * activityLauncher when the client is created.
     */
    private val deepLinkTypes = listOf<DeepLinkType>(
        EmailClientOutsideRunningType(activityLauncher)
    )

    fun checkDeepLink(url: String): DeepLinkType? {
        return deepLinkTypes.find { it.checkDeepLink(url) }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return request?.url?.toString()?.let { url ->
            checkDeepLink(url)?.launchDeepLink(context, url)
        } ?: super.shouldOverrideUrlLoading(view, request)
    }

    @SuppressWarnings("deprecation")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return url?.let { checkDeepLink(it)?.launchDeepLink(context, it) }
            ?: super.shouldOverrideUrlLoading(view, url)
    }
}
