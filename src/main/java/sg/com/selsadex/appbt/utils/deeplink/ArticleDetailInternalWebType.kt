/*
 * Routes a web URL either to the in-app article screen or to a web view. The choice depends on the
 * remote-config domain list, isZBPub, subscriber status and a token query parameter.
 * launchDeepLink re-runs checkDeepLink as its gate, and it sends the analytics event only for
 * allowed domains.
 */
package sg.com.selsadex.appbt.utils.deeplink

import android.content.Context
import android.net.UrlQuerySanitizer
import android.util.Base64
import java.net.MalformedURLException
import java.net.URL
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.utils.BuildConfigProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.utils.getExtension
import sg.com.selsadex.appbt.utils.isAllowedDomain
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.loginmodule.LoginManager

class ArticleDetailInternalWebType(
    val activityLauncher: ActivityLauncher,
    val sendScreenView: (String) -> Unit
) : KoinComponent, InternalWebType {

    private val loginManager: LoginManager by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val deeplinkAnalyticsManager: DeeplinkAnalyticsManager by inject()
    private val webViewUtil: WebViewUtil by inject()

    override fun checkDeepLink(url: String): Boolean {
        // A URL counts only when getExtension finds no extension and java.net.URL can parse it;
        // the host lookup serves purely as that parse check.
        val isWeb = url.getExtension().isEmpty()
        try {
            URL(url).host
            return isWeb
        } catch (e: MalformedURLException) {
            return false
        }
    }

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean {
        if (checkDeepLink(url)) {
            try {
                val parsedHost = URL(url).host

                val isDomainSupported =
                    url.isAllowedDomain(remoteConfigProvider)

                // Domains outside the allowed list open in a web view and still report a screen
                // view for from.
                if (!isDomainSupported) {
                    sendScreenView(from)
                    Utils.launchWebView(context, loginManager, url, webViewUtil, "")
                    return true
                }

                deeplinkAnalyticsManager.sendDeeplinkEvent(url)

                var articleURL = url

                // Parameters are stripped unless isZBPub holds or the URL is a gift article URL,
                // so the id normally derives from the result of getUrlWithoutParameters.
                if (!(BuildConfigProvider.isZBPub() || Utils.isGiftArticleUrl(articleURL))) {
                    articleURL = Utils.getUrlWithoutParameters(articleURL)
                }

                // The article id is the NO_WRAP Base64 of the URL's UTF-8 bytes, while the
                // ArticleInfo below keeps the original url with its parameters.
                val articleId = Base64.encodeToString(
                    articleURL.toByteArray(),
                    Base64.NO_WRAP
                )

                if (loginManager.isSubscriber()) {
                    activityLauncher.launchArticleDetail(
                        context,
                        articleId,
                        listOf(ArticleInfo(articleId, url)),
                        from
                    )
                } else {
                    // For non-subscribers, getValue returns null when the URL has no token
                    // parameter; when a token is present, the URL goes to a web view instead of
                    // the article screen.
                    val sanitizer = UrlQuerySanitizer(url)
                    val hastToken = sanitizer.getValue("token")
                    if (hastToken != null) {
                        sendScreenView(from)
                        Utils.launchWebView(context, loginManager, url, webViewUtil, "")
                    } else {
                        activityLauncher.launchArticleDetail(
                            context,
                            articleId,
                            listOf(ArticleInfo(articleId, url)),
                            from
                        )
                    }
                }

                return true
            } catch (e: MalformedURLException) {
                return false
            }
        }
        return false
    }

}
