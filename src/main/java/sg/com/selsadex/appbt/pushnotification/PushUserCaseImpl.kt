/*
 * Handles push-notification events by delegating each one to collaborators that Koin injects
 * lazily, so they must be registered in Koin before any of these methods runs. Two settings flags
 * are read straight from SharedPreferences. A tapped notification first opens the main activity on
 * the article and then sends a push analytics event. Incoming message data goes to the first
 * responder, and a new token is synced before the subscription topics are refreshed.
 */
package sg.com.selsadex.appbt.pushnotification

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.usecase.SyncFirebaseInstanceIdTokenUseCase
import sg.com.selsadex.app.pushnotification.firebase.service.usecase.NotificationFirstResponder
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.SubscriptionManager
import sg.com.selsadex.appbt.pushnotification.usercase.PushUseCase
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class PushUserCaseImpl(val context: Context) :
    KoinComponent,
    PushUseCase {
    private val notificationFirstResponder: NotificationFirstResponder by inject()
    private val activityLauncher: ActivityLauncher by inject()
    private val pushNotificationAnalyticsManager: PushNotificationAnalyticsManager by inject()
    private val sharedPreferences: SharedPreferences by inject()
    private val syncFirebaseInstanceIdTokenUseCase: SyncFirebaseInstanceIdTokenUseCase by inject()
    private val subscriptionManager: SubscriptionManager by inject()
    override fun isNotificationEnabled(): Boolean {
        // A missing key reads as false, so notifications count as disabled until the setting is
        // stored.
        return sharedPreferences.getBoolean("notification_settings", false)
    }
    override fun getTncStatus(): Boolean {
        return sharedPreferences.getBoolean("is_tnc_accepted", false)
    }

    /**
     * Opens the article of the tapped notification and reports the open to analytics
     */
    override fun notificationOpened(
        articleTitle: String,
        articleBody: String,
        launchURL: String,
        additionalData: JSONObject,
    ) {
        //get articleURL and if missing use launchURL
        val articleUrl = additionalData.optString("url", launchURL)
        // A missing or non-boolean "launchinbrowser" value gives false.
        val htmlWeb = additionalData.optBoolean("launchinbrowser", false)

        activityLauncher.launchMainActivity(
            context,
            articleUrl = articleUrl,
            from = AnalyticManager.FROM.PUSH_NOTIFICATION.value,
            launchInBrowser = htmlWeb,
        )

        // fallback to body text if title not able to extract or empty
        val title = articleTitle.ifBlank { articleBody.ifBlank { "" } }
        // A missing "time" is sent as an empty string, and the event uses the same URL that was
        // launched.
        val time = additionalData.optString("time", "")
        pushNotificationAnalyticsManager.sendPushEvent(articleUrl, time, title)
    }


    override fun onMessageReceived(data: Map<String, String>) {
        notificationFirstResponder.handleNotification(data)
    }

    override fun onNewToken(token: String) {
        // The token is synced before the topics are updated, so the topic update runs after the
        // new token has been handed on.
        syncFirebaseInstanceIdTokenUseCase.syncTokenUpdate(token)
        subscriptionManager.updateSubscriptionTopics()
    }

     override fun onOSSubscriptionChanged() {
        subscriptionManager.init()
    }
}
