package sg.com.selsadex.app.pushnotification.onesignal.subscription

import org.json.JSONException

/**
 * Subscriptions are tags valued "1" for on and "0" for off. ENABLE_PUSH_NOTIFICATIONS is the
 * master switch tag.
 */
interface BaseSubscription {
    /**
     * Enable push by [state]
     */
    fun enableSubscriptions(state: Boolean)

    /**
     * Subscribes to every tag/topic in [topics].
     */
    @Throws(JSONException::class)
    fun subscribeToAllTopics(topics: Set<String>)

    /**
     * Takes in [topic] which specifies what tag/topic to subscribe to and
     * the second [subscribe] will set the tag to be "1" for if it is true and "0" if false
     */
    fun subscribeToTopic(topic: String, subscribe: Boolean)
}
