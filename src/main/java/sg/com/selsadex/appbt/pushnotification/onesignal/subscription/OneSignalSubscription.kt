/*
 * Maps the app's push settings onto tags through a PushProvider that Koin resolves by the name
 * "onesignal". Enabling or disabling toggles the provider's push and writes two flag tags. Topic
 * calls key each tag by the lowercased topic name, with values always "1" or "0".
 */
package sg.com.selsadex.appbt.pushnotification.onesignal.subscription

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.appbt.pushnotification.provider.PushProvider

class OneSignalSubscription : BaseSubscription, KoinComponent {
    // Tags collected for a single call and sent together
    private val pendingTags = JSONObject()

    private val pushProvider: PushProvider by inject(named("onesignal"))

    override fun enableSubscriptions(state: Boolean) {
        // The flag is inverted because the provider takes a disable flag, so passing state true
        // sends false.
        pushProvider.disablePush(!state)

        if (state) {
            pushProvider.sendTag("enablePushNotifications", "1")
            pushProvider.sendTag("androidphone-prod", "1")
        } else {
            pushProvider.sendTag("enablePushNotifications", "0")
            pushProvider.sendTag("androidphone-prod", "0")
        }
    }

    override fun subscribeToAllTopics(topics: Set<String>) {
        // The keys are copied into a list first, so removing them does not change the iterator
        // being walked.
        pendingTags.keys().asSequence().toList().forEach { pendingTags.remove(it) }
        topics.forEach { topic ->
            topic.lowercase().let { tag ->
                if (!pendingTags.has(tag)) {
                    // Topics that differ only in case, such as "News" and "news", map to one tag
                    // that is sent once.
                    pendingTags.put(tag, "1")
                }
            }
        }
        // pendingTags is cleared on each call, so only the given topics are sent, all set to
        // "1".
        pushProvider.sendTags(pendingTags)
    }

    override fun subscribeToTopic(topic: String, subscribe: Boolean) {
        val subscribeStr = if (subscribe) "1" else "0"
        topic.lowercase().let { topicTag -> pushProvider.sendTag(topicTag, subscribeStr) }
    }
}
