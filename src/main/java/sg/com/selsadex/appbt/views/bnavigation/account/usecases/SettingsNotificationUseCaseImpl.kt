/*
 * Extends the base notification settings use case so that changing the notification toggle also
 * updates a push subscription topic through SubscriptionManager.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases

import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.SubscriptionManager

class SettingsNotificationUseCaseImpl(accountRepo: AccountRepo) : BaseSettingsNotificationUseCaseImpl(accountRepo) {

    /**
     * Resolved lazily from Koin the first time it is used.
     */
    private val subscriptionManager: SubscriptionManager by inject()

    companion object {
        const val TOPIC_ENABLE_PUSH_NOTIFICATIONS = "enablePushNotifications"
    }
    override fun enableNotification(enabled: Boolean) {
        // The base class does its part first; then the topic subscription is set to the same
        // value.
        super.enableNotification(enabled)
        subscriptionManager.subscribe(TOPIC_ENABLE_PUSH_NOTIFICATIONS, enabled)
    }
}
