package sg.com.selsadex.appbt.utils.deeplink

import android.content.Context

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.loginmodule.LoginManager

/**
 * Any non-blank URL passes checkDeepLink, so this also accepts URLs that narrower types handle,
 * such as mailto: or .pdf links.
 */
class WebViewExternalWebType(
    val activityLauncher: ActivityLauncher
) : ExternalWebType, KoinComponent {

    /**
     * Both dependencies are resolved lazily through Koin on first use, not when the handler is
     * constructed.
     */
    private val webViewUtil: WebViewUtil by inject()
    private val loginManager: LoginManager by inject()

    /**
     * Launches a deeplink using webview
     *
     * @param context - Context of the deeplink origin
     * @param url - Deeplink URL
     * @return true if the url is launched successfully, false otherwise
     */
    override fun launchDeepLink(context: Context, url: String, from: String): Boolean {
        return if (checkDeepLink(url)) {
            Utils.launchWebView(context, loginManager, url, webViewUtil, "")
            true
        } else {
            false
        }
    }

    /**
     * Checks if the given deeplink can launch
     *
     * @param url - Deeplink URL
     * @return true if the url is known to the package, false otherwise
     */
    override fun checkDeepLink(url: String): Boolean {
        // As long as the URL is not blank, WebView is able to handle it
        return url.isNotBlank()
    }
}
