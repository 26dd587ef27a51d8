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

/**
 * Opens a keyword page link (an allowed domain's /keywords/<alias>) as the keyword's article list,
 * as BylineInternalWebType does for /byline/ links.
 */
class KeywordInternalWebType : KoinComponent, InternalWebType {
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

    fun getKeywordAlias(url: String) = url.substringAfter("/keywords/").substringBefore("?").trimEnd('/')

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean {
        if (checkDeepLink(url) && URL(url).host.isAllowedDomain(remoteConfigProvider) && url.contains("/keywords/")) {
            val alias = getKeywordAlias(url)
            if (alias.isNotEmpty()) {
                // The alias is passed as both the tag alias and the tagging name.
                CategoryActivity.startActivityByTagAlias(context, alias, alias, from)
                return true
            }
        }
        return false
    }
}
