/*
 * Declares how a push backend switches all notifications on or off and subscribes to topics.
 */
package sg.com.selsadex.appbt.pushnotification.onesignal.subscription

import kotlin.jvm.Throws
import org.json.JSONException

interface BaseSubscription {
    fun enableSubscriptions(state: Boolean)
    @Throws(JSONException::class)
    fun subscribeToAllTopics(topics: Set<String>)
    fun subscribeToTopic(topic: String, subscribe: Boolean)

}
