/*
 * Implements BaseSubscription by sending tags through the PushProvider qualified "firebase", with
 * "1" for on and "0" for off. Topic names are lowercased with Locale.ROOT, so tags do not vary
 * with the device locale.
 */
package sg.com.selsadex.appbt.pushnotification.onesignal.subscription

import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.appbt.pushnotification.provider.PushProvider

class FirebaseMessagingSubscription : BaseSubscription, KoinComponent {

    private val pushProvider: Lazy<PushProvider> = inject(named("firebase"))

    override fun enableSubscriptions(state: Boolean) {
        // Both fixed tags are always switched together.
        if (state) {
            pushProvider.value.sendTag("enablePushNotifications", "1")
            pushProvider.value.sendTag("androidphone-prod", "1")

        } else {
            pushProvider.value.sendTag("enablePushNotifications", "0")
            pushProvider.value.sendTag("androidphone-prod", "0")
        }
    }

    override fun subscribeToAllTopics(topics: Set<String>) {
        // Sends only "1", so topics missing from the set are not switched off here.
        topics.forEach {
            pushProvider.value.sendTag(it.lowercase(Locale.ROOT), "1")
        }
    }

    override fun subscribeToTopic(topic: String, subscribe: Boolean) {
        pushProvider.value.sendTag(topic.lowercase(Locale.ROOT), if(subscribe) "1" else "0")
    }
}
