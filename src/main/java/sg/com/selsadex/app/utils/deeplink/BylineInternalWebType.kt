/*
 * Opens author pages for links on an allowed host whose text contains /byline/, by starting the
 * category screen with the author alias. Acceptance requires no file extension and a URL that
 * java.net.URL can parse, and anything rejected returns false.
 */
package sg.com.selsadex.app.utils.deeplink

import android.content.Context

import java.net.MalformedURLException
import java.net.URL

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.utils.getExtension
import sg.com.selsadex.app.utils.isAllowedDomain
import sg.com.selsadex.app.views.category.CategoryActivity
import sg.com.selsadex.appbt.utils.deeplink.InternalWebType

class BylineInternalWebType : KoinComponent, InternalWebType {
    private val remoteConfigProvider by inject<RemoteConfigProvider>()

    override fun checkDeepLink(url: String): Boolean {
        return if (url.getExtension().isEmpty()) {
            try {
                URL(url).host
                true
            } catch (e: MalformedURLException) {
                false
            }
        } else false
    }

    fun getAuthorAlias(url: String) = if (url.contains("/byline/")) {
        url.substringAfter("/byline/").substringBefore("?")
    } else ""

    fun isAuthorAliasUrl(url: String) = url.contains("/byline/")

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean {
        if (checkDeepLink(url)) {
            val uri = URL(url)
            if (uri.host.isAllowedDomain(remoteConfigProvider) && isAuthorAliasUrl(url)) {
                // The alias fills both of the first two arguments, and the return inside with
                // leaves launchDeepLink itself.
                with(getAuthorAlias(url)) {
                    CategoryActivity.startActivityByAuthorAlias(context, this, this, from)
                    return true
                }
            }
        }
        return false
    }
}
