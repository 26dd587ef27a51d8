package sg.com.selsadex.appbt.pushnotification.onesignal.subscription

import sg.com.selsadex.appbt.domains.usecases.SubscriptionUseCase

/**
 * Reuses BaseSubscriptionManager with the given provider and use case. On startup it only triggers
 * the inherited topic fetch.
 */
class SubscriptionManager(
    subscriptionDataProvider: SubscriptionDataProvider,
    subscriptionUseCase: SubscriptionUseCase
) : BaseSubscriptionManager(subscriptionDataProvider, subscriptionUseCase) {

    override fun init() {
        getSubscriptionTopics()
    }
}
