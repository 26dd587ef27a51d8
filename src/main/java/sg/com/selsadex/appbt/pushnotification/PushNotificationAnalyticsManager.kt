/*
 * Sends a push-notification analytics event through the AnalyticManager base, built from the
 * notification's URL, time and title.
 */
package sg.com.selsadex.appbt.pushnotification

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

class PushNotificationAnalyticsManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper,
) : AnalyticManager(firebaseAnalytics) {

    fun sendPushEvent(url: String, time: String, title: String) {
        // The event is sent only when all three values are non-blank; otherwise the call does
        // nothing.
        if (url.isNotBlank() && time.isNotBlank() && title.isNotBlank()) {
            val builder = analyticHelper.createPushData()
                .setCampaign(title)
                .setTerm(time)
                .setContent(url)
                .setScreenName("Push Notification::$title")

            send(AnalyticManager.AnalyticType.PUSH_EVENT, builder)
        }
    }
}
