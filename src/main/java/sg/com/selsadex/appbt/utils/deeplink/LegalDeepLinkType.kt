/*
 * Opens any URL containing "/legal/" in a custom tab through WebViewUtil, which is injected with
 * Koin.
 */
package sg.com.selsadex.appbt.utils.deeplink

import android.content.Context

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.appbt.utils.WebViewUtil

class LegalDeepLinkType : LegalType, KoinComponent {

    /**
     * The value is resolved from Koin lazily on first use, so Koin must be started before
     * launchDeepLink runs.
     */
    private val webViewUtil: WebViewUtil by inject()

    override fun checkDeepLink(url: String): Boolean {
        return url.contains(LEGAL_PATH)
    }

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean {
        if(checkDeepLink(url)) {
            webViewUtil.launchCustomTab(context, url, false)
            return true
        }

        return false
    }

    companion object {
        const val LEGAL_PATH = "/legal/"
    }
}
