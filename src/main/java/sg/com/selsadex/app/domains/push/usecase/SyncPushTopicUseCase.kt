/*
 * Defines how a caller asks to subscribe to or unsubscribe from a push topic, with the
 * PushResponse result delivered to a SingleObserver.
 */
package sg.com.selsadex.app.domains.push.usecase

import io.reactivex.SingleObserver
import sg.com.selsadex.appbt.domains.enums.SubscriptionTopics
import sg.com.selsadex.network.model.push.PushResponse

interface SyncPushTopicUseCase {
    fun syncTopicSubscription(
        observer: SingleObserver<PushResponse>,
        topic: SubscriptionTopics,
        subscribe: Boolean
    )
}
