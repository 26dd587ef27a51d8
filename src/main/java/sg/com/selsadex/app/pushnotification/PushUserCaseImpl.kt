/*
 * Handles push-notification events behind PushUseCase. Message data goes to the first responder. A
 * tapped notification opens the main activity and sends an analytics event. A new token is synced
 * before subscription topics are refreshed. Collaborators come lazily from Koin on first use, and
 * both stored flags default to false.
 */
package sg.com.selsadex.app.pushnotification

import android.content.Context
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.usecase.SyncFirebaseInstanceIdTokenUseCase
import sg.com.selsadex.app.pushnotification.firebase.service.usecase.NotificationFirstResponder
import sg.com.selsadex.app.pushnotification.onesignal.subscription.SubscriptionManager
import sg.com.selsadex.app.pushnotification.usercase.PushUseCase
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import timber.log.Timber

class PushUserCaseImpl(val context: Context) : PushUseCase, KoinComponent {

    private val firstResponder by inject<NotificationFirstResponder>()
    private val activityLauncher by inject<ActivityLauncher>()
    private val analyticsManager by inject<PushNotificationAnalyticsManager>()
    private val storageProvider by inject<StorageProvider>()
    private val syncTokenUseCase by inject<SyncFirebaseInstanceIdTokenUseCase>()
    private val subscriptionManager by inject<SubscriptionManager>()

    /**
     * Both flags read false until a value has been stored, so a fresh install counts as not
     * accepted and not enabled.
     */
    override fun getTncStatus(): Boolean = storageProvider.getBoolean("is_tnc_accepted", false)

    override fun isNotificationEnabled(): Boolean = storageProvider.getBoolean("notification_settings", false)

    override fun onMessageReceived(data: Map<String, String>) = firstResponder.handleNotification(data)

    override fun notificationOpened(
        articleTitle: String,
        articleBody: String,
        launchURL: String,
        additionalData: JSONObject,
    ) {
        // A "url" key in the payload overrides the launch URL, and the launch URL is used when the
        // key is absent.
        val url = additionalData.optString("url", launchURL)
        val time = additionalData.optString("time", "")
        val openInNativeBrowser = additionalData.optBoolean("launchinbrowser", false)
        activityLauncher.launchMainActivity(context, url, From.PUSH_NOTIFICATION.value, openInNativeBrowser)
       // The title is used unless it is blank, then the body, and a whitespace-only body becomes
       // empty; for example, title " " with body "Hi" gives "Hi".
       val articletitleForAnlytics = articleTitle.ifBlank { articleBody.ifBlank { "" } }
        analyticsManager.sendPushEvent( url, time, articletitleForAnlytics )
    }

    override fun onNewToken(token: String) {
        Timber.d(">>> Firebase onNewToken token = $token")
        // The token is synced first, and only then are subscription topics updated.
        syncTokenUseCase.syncTokenUpdate(token)
        subscriptionManager.updateSubscriptionTopics()
    }

    override fun onOSSubscriptionChanged() {}
}
