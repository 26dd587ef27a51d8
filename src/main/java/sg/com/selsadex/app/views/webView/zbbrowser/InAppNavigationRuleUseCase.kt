/*
 * Decides how a URL is opened, using a rule set read from remote config under
 * "in_app_navigation_rule". checkURLRoute tries the exact-match rules first and then the regex
 * patterns. navigate switches on the resulting RouteType to launch a deep link, the in-app
 * browser, the short-video screen or a custom tab. URLs that match no rule, and rules whose route
 * string is unknown, both end up in a custom tab.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.model.ClickReferenceFrom
import sg.com.selsadex.app.model.InAppNavigationRule
import sg.com.selsadex.app.utils.DeepLinkUtils
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.utils.deeplink.ShortVideoInternalWebType
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.shortvideo.ShortVideoPlayerActivity
import timber.log.Timber

class InAppNavigationRuleUseCase : KoinComponent {
    companion object {
        /**
         * Unknown or differently cased strings such as "Native" map to NOT_FOUND, which navigate
         * treats like a system-browser route.
         */
        fun parseRouteType(route: String): RouteType {
            return when (route) {
                "native" -> RouteType.NATIVE
                "in-app-browser" -> RouteType.IN_APP_BROWSER
                "system-browser" -> RouteType.SYSTEM_BROWSER
                "short-video" -> RouteType.SHORT_VIDEO
                else -> RouteType.NOT_FOUND
            }
        }
    }

    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val deepLinkUtils: DeepLinkUtils by inject()
    private val activityLauncher: ActivityLauncher by inject()
    private val webViewUtil: WebViewUtil by inject()

    /**
     * Read once when the instance is built; this instance keeps using that rule set for its
     * lifetime.
     */
    private val navigationRule: InAppNavigationRule =
        remoteConfigProvider.getInAppNavigationRule("in_app_navigation_rule")

    /**
     * Call this function to check the route of url
     * @param inputURL - web URL
     * @return RouteType, if not matched, assume as not found
     */
    fun checkURLRoute(inputURL: String): RouteType {
        return getRouteFromExactMatch(inputURL)
    }

    fun getRouteFromExactMatch(inputURL: String): RouteType {
        var route = RouteType.NOT_FOUND
        // The loop has no break, so when several exact rules share a URL, the last one wins.
        for (rule in navigationRule.exactMatches) {
            if (rule.url == inputURL) {
                route = parseRouteType(rule.route)
            }
        }

        // A matched rule with an unknown route also gives NOT_FOUND, so the regex patterns are
        // still tried for it.
        if (route == RouteType.NOT_FOUND) {
            route = getRouteFromRegexPattern(inputURL)
        }

        return route
    }

    fun getRouteFromRegexPattern(inputURL: String): RouteType {
        for (rule in navigationRule.regexPatterns) {
            val regex = Regex(rule.pattern)
            if (regex.matches(inputURL)) {
                // Unlike the exact-match loop, the first matching pattern wins here.
                return parseRouteType(rule.route)
            }
        }

        return RouteType.NOT_FOUND
    }

    fun navigate(context: Context, url: String, from: String? = null) {
        Timber.d(">>> InAppNavigationRuleUseCase.navigate: url=$url, from=$from")
        val routeType = checkURLRoute(url)
        when (routeType) {
            RouteType.NATIVE -> {
                // The from value is passed on to the deep link only when the caller supplied one.
                from?.let {
                    deepLinkUtils.launchDeepLink(context, url, it)
                } ?: run {
                    deepLinkUtils.launchDeepLink(context, url)
                }
            }

            RouteType.IN_APP_BROWSER -> {
                // Only the exact value "top_nav_bar" adds the top-right-icon click reference to
                // the browser launch.
                val fromTopNavBar = from == "top_nav_bar"
                if (fromTopNavBar) {
                    activityLauncher.launchZBBrowser(
                        context,
                        url,
                        clickRefFrom = ClickReferenceFrom.TOP_RIGHT_ICON.value
                    )
                } else {
                    activityLauncher.launchZBBrowser(context, url)
                }
            }

            RouteType.SHORT_VIDEO -> {
                // A null from is sent as an empty string; if the short-video handler does not take
                // the URL, the player opens with empty arguments.
                val isHandlingShortVideo = ShortVideoInternalWebType().launchDeepLink(context, url, from ?: "")
                if (!isHandlingShortVideo) {
                    ShortVideoPlayerActivity.launch(context, "", "")
                }
            }

            RouteType.SYSTEM_BROWSER, RouteType.NOT_FOUND -> {
                webViewUtil.launchCustomTab(context, url)
            }
        }
    }
}
