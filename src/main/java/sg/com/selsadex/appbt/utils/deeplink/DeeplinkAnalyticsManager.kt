/*
 * Sends a push analytics event for a deeplink URL by reading its UTM query parameters and last
 * path segment, then filling the builder from AnalyticHelper.createDeepLinkData() before passing
 * it to the inherited send. Parsing errors never reach the caller; the URL is only stored as a
 * Crashlytics custom key.
 */
package sg.com.selsadex.appbt.utils.deeplink

import android.net.Uri

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

class DeeplinkAnalyticsManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics) {

    fun sendDeeplinkEvent(url: String) {
        try {
            val uri = Uri.parse(url)
            val campaign =
                uri.getQueryParameter("utm_campaign") ?: ""
            val term = uri.getQueryParameter("utm_term") ?: ""
            // The event is sent only when both utm_source and utm_medium are present; if either is
            // missing the method does nothing, while the other parameters default to "".
            uri.getQueryParameter("utm_source")?.let { source ->
                uri.getQueryParameter("utm_medium")?.let { medium ->
                    val content =
                        uri.getQueryParameter("utm_content") ?: ""
                    val deeplinkName: String = uri.lastPathSegment?.replace("-", " ") ?: ""
                    val pushAnalytic = analyticHelper.createDeepLinkData()
                        .setSource(source)
                        .setMedium(medium)
                        .setContent(content)
                        .setCampaign(campaign)
                        .setTerm(term)
                        .setScreenName("Deeplink::$deeplinkName")
                    send(
                        AnalyticType.PUSH_EVENT, pushAnalytic
                    )
                }
            }
        } catch (ex: Exception) {
            // Only the URL is stored as a custom key and the method returns normally.
            FirebaseCrashlytics.getInstance().setCustomKey("url_key", url)
        }
    }
}
