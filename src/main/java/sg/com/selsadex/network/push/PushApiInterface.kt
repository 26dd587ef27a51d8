/*
 * Declares the single push operation that updates a device's subscribed topics, returned as a
 * Single.
 */
package sg.com.selsadex.network.push

import io.reactivex.Single
import sg.com.selsadex.network.model.push.PushResponse

interface PushApiInterface {
    fun updateSubscribedTopics(deviceId: String, pushToken: String, tokens: Map<String, String>, topics: Map<String, String>): Single<PushResponse>
}
