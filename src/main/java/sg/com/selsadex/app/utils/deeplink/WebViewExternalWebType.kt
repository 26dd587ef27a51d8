/*
 * Handles external links by opening any non-blank URL in a custom tab through the injected
 * WebViewUtil. Blank or whitespace-only strings fail checkDeepLink, and launchDeepLink then
 * returns false without opening anything.
 */
package sg.com.selsadex.app.utils.deeplink

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.utils.deeplink.ExternalWebType

class WebViewExternalWebType(val activityLauncher: ActivityLauncher) :
    ExternalWebType, KoinComponent {

    private val webViewUtil: WebViewUtil by inject()

    override fun checkDeepLink(url: String): Boolean {
        return url.isNotBlank()
    }

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean {
        if (checkDeepLink(url)) {
            webViewUtil.launchCustomTab(context, url)
            return true
        }
        return false
    }


}
