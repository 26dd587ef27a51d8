package sg.com.selsadex.app.pushnotification.onesignal.subscription

import sg.com.selsadex.appbt.domains.usecases.SubscriptionUseCase
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.BaseSubscriptionManager
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.SubscriptionDataProvider

class SubscriptionManager(
    subscriptionDataProvider: SubscriptionDataProvider,
    subscriptionUseCase: SubscriptionUseCase
) :
    BaseSubscriptionManager(subscriptionDataProvider, subscriptionUseCase) {

    /**
     * Initialisation only fetches subscription topics through the base class.
     */
    override fun init() {
        getSubscriptionTopics()
    }

    /** Sends the topics as [updateSubscriptionTopics] does, then reports whether they could be sent. */
    fun updateSubscriptionTopicsAsync(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        runCatching { updateSubscriptionTopics() }.fold({ onSuccess() }, onError)
    }

    /** Push provider tags that record the user's push settings. */
    enum class PushTopic(val value: String) {
        ENABLE_PUSH_NOTIFICATIONS("enablePushNotifications")
    }
}
