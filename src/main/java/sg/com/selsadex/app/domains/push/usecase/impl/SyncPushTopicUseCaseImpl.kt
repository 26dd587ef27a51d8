/*
 * Implements the topic-sync contract and keeps the PushDataManager as a property, while
 * pushDataRepo is only a constructor parameter. As written, syncTopicSubscription returns without
 * making a request or calling the observer.
 */
package sg.com.selsadex.app.domains.push.usecase.impl

import io.reactivex.SingleObserver
import sg.com.selsadex.appbt.domains.enums.SubscriptionTopics
import sg.com.selsadex.app.domains.push.PushDataManager
import sg.com.selsadex.app.domains.push.data.PushDataRepo
import sg.com.selsadex.app.domains.push.usecase.SyncPushTopicUseCase
import sg.com.selsadex.network.model.push.PushResponse

class SyncPushTopicUseCaseImpl(
    private val pushDataManager: PushDataManager,
    pushDataRepo: PushDataRepo
) : SyncPushTopicUseCase {
    override fun syncTopicSubscription(
        observer: SingleObserver<PushResponse>,
        topic: SubscriptionTopics,
        subscribe: Boolean
    ) {

    }
}
