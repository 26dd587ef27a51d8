/*
 * Handles links to article pages. It accepts a parseable URL with no file extension and rejects
 * hosts outside the remotely configured allow list. It then opens the article in the native
 * article screen, or in a web view for non-subscribers whose link carries a token query parameter.
 * Dependencies are resolved lazily through Koin. The constructor supplies the screen launcher and
 * a screen-view callback that fires only on the web view path.
 */
package sg.com.selsadex.app.utils.deeplink

import android.content.Context
import android.net.UrlQuerySanitizer
import android.util.Base64

import java.net.MalformedURLException
import java.net.URL

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.utils.getExtension
import sg.com.selsadex.app.utils.isAllowedDomain
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.appbt.utils.deeplink.DeeplinkAnalyticsManager
import sg.com.selsadex.appbt.utils.deeplink.InternalWebType

class ArticleDetailInternalWebType(
    val activityLauncher: ActivityLauncher,
    val sendScreenView: (from: String) -> Unit
) : KoinComponent, InternalWebType {
    private val loginManager by inject<LoginManager>()
    private val remoteConfigProvider by inject<RemoteConfigProvider>()
    private val deeplinkAnalyticsManager by inject<DeeplinkAnalyticsManager>()
    private val webViewUtil by inject<WebViewUtil>()

    override fun checkDeepLink(url: String): Boolean {
        // A URL whose path has an extension, as judged by getExtension, is refused. Otherwise the
        // only requirement is that java.net.URL can parse it.
        return if (url.getExtension().isEmpty()) {
            try {
                URL(url).host
                true
            } catch (e: MalformedURLException) {
                false
            }
        } else false
    }

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean {
        Timber.d(">>> ArticleDetailInternalWebType launchDeepLink: $url from $from")
        // Re-running the check means a direct call with an unsuitable URL returns false instead of
        // launching anything.
        if (checkDeepLink(url)) try {
            val uri = URL(url)
            if (!uri.host.isAllowedDomain(remoteConfigProvider)) return false
            // The deeplink analytics event is sent only for links arriving from a URL or a push
            // notification.
            if (from == From.URL.value || from == From.PUSH_NOTIFICATION.value) {
                deeplinkAnalyticsManager.sendDeeplinkEvent(url)
            }
            val articleId = Base64.encodeToString(url.toByteArray(), Base64.NO_WRAP)
            // Subscribers always get the native article screen, with a single-item list holding
            // the same id and URL.
            if (loginManager.isSubscriber()) {
                activityLauncher.launchArticleDetail(
                    context,
                    articleId,
                    listOf(ArticleInfo(articleId, url)),
                    from
                )
            } else {
                val query = UrlQuerySanitizer(url)
                // A non-null token value sends a non-subscriber to the web view and records a
                // screen view first. Without it they get the same native screen as subscribers.
                if (query.getValue("token") != null) {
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
            // do nothing here
        }
        // Reached when the check fails or when URL parsing throws inside the try.
        return false
    }
}
