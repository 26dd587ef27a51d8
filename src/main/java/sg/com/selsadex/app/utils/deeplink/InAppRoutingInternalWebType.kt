package sg.com.selsadex.app.utils.deeplink

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.app.views.webView.zbbrowser.RouteType
import sg.com.selsadex.appbt.utils.deeplink.InternalWebType

/**
 * Claims the links that the remote in-app navigation rules send to a browser or the short video
 * player, and opens them as the rules say. Native and unmatched links are left to the other types.
 */
class InAppRoutingInternalWebType : KoinComponent, InternalWebType {
    private val inAppNavigationRuleUseCase by inject<InAppNavigationRuleUseCase>()

    override fun checkDeepLink(url: String): Boolean =
        when (inAppNavigationRuleUseCase.checkURLRoute(url)) {
            RouteType.IN_APP_BROWSER, RouteType.SYSTEM_BROWSER, RouteType.SHORT_VIDEO -> true
            RouteType.NATIVE, RouteType.NOT_FOUND -> false
        }

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean {
        if (!checkDeepLink(url)) return false
        inAppNavigationRuleUseCase.navigate(context, url, from)
        return true
    }
}
