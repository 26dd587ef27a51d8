/*
 * Maps tag updates onto Firebase Cloud Messaging topic subscriptions and exposes the FCM
 * registration token as a Task; init only enables delivery-metrics export to BigQuery, and
 * disablePush does nothing.
 */
package sg.com.selsadex.appbt.pushnotification.provider

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class FireBasePushProviderImpl : PushProvider() {
    override fun sendTag(tagName: String, tagValue: String?) {
        // Only the exact value TAG_ENABLE ("1") subscribes; null, TAG_DISABLE or any other value
        // unsubscribes.
        if (tagValue == TAG_ENABLE) {
            FirebaseMessaging.getInstance().subscribeToTopic(tagName)
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(tagName)
        }
    }

    override fun init(context: Context, config: Map<String, String>) {
        FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(true)
    }

    override fun disablePush(flag: Boolean) {
    }

    override fun getFireBaseToken(): Task<String>? {
        return FirebaseMessaging.getInstance().token
    }
}
