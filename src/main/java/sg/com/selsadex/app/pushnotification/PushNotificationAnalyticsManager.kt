/*
 * Sends an analytics event for an article push notification, with title, time and URL stored as
 * campaign, term and content.
 */
package sg.com.selsadex.app.pushnotification

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ScreenName

class PushNotificationAnalyticsManager(
    private val analyticHelper: AnalyticHelper,
) :
    AnalyticManager() {

    fun sendPushEvent(
        url: String,
        time: String,
        title: String,
    ) {
        // The event is skipped unless all three values are non-blank.
        if (url.isNotBlank() && time.isNotBlank() && title.isNotBlank()) {
            analyticHelper.createAnalyticsDataForArticlePushNotification().run {
                campaign = title
                term = time
                content = url
                screenNames = listOf(ScreenName.PUSH_NOTIFICATION.value, title)
                // Inside run, this is the analytics data object, so the call resolves to the
                // overload that takes that data.
                sendPushEvent(this)
            }
        }
    }
}
