/*
 * Implements BaseSubscription over the PushProvider registered as "onesignal". Enabling also
 * toggles the provider's push through disablePush. Bulk subscription sends one JSON batch of
 * lowercased tags set to "1". Single topics go out as one tag with "1" or "0".
 */
package sg.com.selsadex.app.pushnotification.onesignal.subscription

import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.app.pushnotification.onesignal.subscription.SubscriptionManager.PushTopic
import sg.com.selsadex.appbt.pushnotification.provider.PushProvider

class OneSignalSubscription : BaseSubscription, KoinComponent {
    /**
     * Cleared on each call, so only the topics of that call are sent.
     */
    private val tags = JSONObject()
    private val pushProvider by inject<PushProvider>(named("onesignal"))

    override fun enableSubscriptions(state: Boolean) {
        // The argument is inverted because the provider takes a disable flag: state true passes
        // false.
        pushProvider.disablePush(!state)

        if (state) {
            pushProvider.sendTag(PushTopic.ENABLE_PUSH_NOTIFICATIONS.value, "1")
        } else {
            pushProvider.sendTag(PushTopic.ENABLE_PUSH_NOTIFICATIONS.value, "0")
        }
    }

    @Throws(JSONException::class)
    override fun subscribeToAllTopics(topics: Set<String>) {
        tags.keys().asSequence().toList().forEach { tags.remove(it) }
        for (subscription in topics) {
            val lowerSub = subscription.lowercase(Locale.ROOT)
            // Topics that differ only in case collapse to one key: {"News", "NEWS"} yields
            // {"news": "1"}.
            if (!tags.has(lowerSub)) {
                tags.put(lowerSub, "1")
            }
        }
        pushProvider.sendTags(tags)
    }

    override fun subscribeToTopic(topic: String, subscribe: Boolean) {
        val tag = topic.lowercase(Locale.ROOT)
        val value = if (subscribe) "1" else "0"
        pushProvider.sendTag(tag, value)
    }
}
