/*
 * Implements BaseSubscription by writing tags through the PushProvider registered under the
 * "firebase" name, one sendTag call per tag, with "1" meaning subscribed and "0" not.
 */
package sg.com.selsadex.app.pushnotification.onesignal.subscription

import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.app.pushnotification.onesignal.subscription.SubscriptionManager.PushTopic
import sg.com.selsadex.appbt.pushnotification.provider.PushProvider

class FirebaseMessagingSubscription : BaseSubscription, KoinComponent {
    private val pushProvider by inject<PushProvider>(named("firebase"))

    /**
     * Only the enable-push tag is changed; unlike the OneSignal variant, the provider's
     * disablePush is not called.
     */
    override fun enableSubscriptions(state: Boolean) {
        if (state) {
            pushProvider.sendTag(PushTopic.ENABLE_PUSH_NOTIFICATIONS.value, "1")
        } else {
            pushProvider.sendTag(PushTopic.ENABLE_PUSH_NOTIFICATIONS.value, "0")
        }
    }

    override fun subscribeToAllTopics(topics: Set<String>) {
        for (subscription in topics) {
            // Lowercasing with Locale.ROOT gives the same tag whatever the device locale, e.g.
            // "Promo" is sent as "promo".
            val lowerSub = subscription.lowercase(Locale.ROOT)
            pushProvider.sendTag(lowerSub, "1")
        }
    }

    override fun subscribeToTopic(topic: String, subscribe: Boolean) {
        val lowerTag = topic.lowercase(Locale.ROOT)
        val isSubscribe = if (subscribe) "1" else "0"

        pushProvider.sendTag(lowerTag, isSubscribe)
    }
}
