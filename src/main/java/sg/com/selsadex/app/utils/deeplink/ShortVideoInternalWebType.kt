/*
 * Recognises web URLs that can open in the in-app short-video player, and launches them.
 * launchDeepLink first reuses checkDeepLink, which accepts only parsable URLs without a file
 * extension. It then requires the host to pass isAllowedDomain against the remote config and the
 * path to contain "/shorts". Only then does it send an analytics event and start
 * ShortVideoPlayerActivity.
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
import sg.com.selsadex.app.views.shortvideo.ShortVideoPlayerActivity
import sg.com.selsadex.appbt.utils.deeplink.DeeplinkAnalyticsManager
import sg.com.selsadex.appbt.utils.deeplink.InternalWebType

class ShortVideoInternalWebType : InternalWebType, KoinComponent {

    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val deeplinkAnalyticsManager: DeeplinkAnalyticsManager by inject()

    override fun checkDeepLink(url: String): Boolean {
        val extension = url.getExtension()
        // Any extension other than an empty string from getExtension rejects the URL before it is
        // parsed.
        if (extension != "") return false

        return try {
            // Building the URL only tests that the string parses; the host itself is discarded.
            URL(url).host
            true
        } catch (malformedUrlException: MalformedURLException) {
            false
        }
    }

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean {
        fun launchShortsVideo(context: Context, url: String, from: String) {
            val shortVideoId = try {
                val path = URL(url).path
                if (path.contains("-")) {
                    // Example: the path "/shorts/my-clip-123" yields "123"; a path with no hyphen,
                    // or an unparsable URL, yields an empty id.
                    path.substringAfterLast("-")
                } else {
                    ""
                }
            } catch (malformedUrlException: MalformedURLException) {
                ""
            }
            ShortVideoPlayerActivity
                .launch(context, shortVideoId, shortVideoId, from)
        }


        if (checkDeepLink(url)) {
            // checkDeepLink already parsed this same string, so this constructor does not throw
            // here.
            val host = java.net.URL(url).host
            val allowedDomain = host.isAllowedDomain(remoteConfigProvider)
            if (allowedDomain) {
                //check for shorts url
                val isShortsUrl = try {
                    val path = URL(url).path
                    path.contains("/shorts")
                } catch (malformedUrlException: MalformedURLException) {
                    false
                }
                if (isShortsUrl) {
                    // The event is sent before the player launches; every other branch returns
                    // false without sending analytics.
                    deeplinkAnalyticsManager.sendDeeplinkEvent(url)
                    launchShortsVideo(context, url, from)
                    return true
                }
            }
        }
        return false
    }
}
