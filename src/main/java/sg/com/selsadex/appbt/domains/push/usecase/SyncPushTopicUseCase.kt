/*
 * Declares a call that subscribes or unsubscribes the device to a topic and reports the response
 * through the given observer.
 */
package sg.com.selsadex.appbt.domains.push.usecase

import io.reactivex.SingleObserver
import sg.com.selsadex.appbt.domains.enums.SubscriptionTopics
import sg.com.selsadex.network.model.push.PushResponse

interface SyncPushTopicUseCase {
    fun syncTopicSubscription(observer: SingleObserver<PushResponse>,topic: SubscriptionTopics, subscribe : Boolean)
}
