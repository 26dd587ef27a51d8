/*
 * Extends the base notification settings so each change also updates the push subscription topics
 * through a SubscriptionManager injected lazily from Koin. The synchronous path saves the setting
 * and then updates the topics. The async path saves first and reverts the setting if the topic
 * update reports an error.
 */
package sg.com.selsadex.app.views.bnavigation.account.usecases

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.app.pushnotification.onesignal.subscription.SubscriptionManager

class SettingsNotificationUseCaseImpl constructor(
    private val accountRepo: AccountRepo,
) : BaseSettingsNotificationUseCaseImpl(accountRepo), KoinComponent {

    private val subscriptionManager: SubscriptionManager by inject()

    override fun enableNotification(enabled: Boolean) {
        super.enableNotification(enabled)
        subscriptionManager.updateSubscriptionTopics()
    }

    override fun enableNotificationAsync(
        enabled: Boolean,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Calls the base save, not this class's override, so the topics are updated only once, by
        // the async call below.
        super.enableNotification(enabled)
        subscriptionManager.updateSubscriptionTopicsAsync(
            onSuccess,
            { error -> revertOnError(enabled, onError, error) }
        )
    }

    // Restores the previous setting when the topic update fails
    private fun revertOnError(
        enabled: Boolean,
        onError: (Throwable) -> Unit,
        error: Throwable
    ) {
        // Goes through super so the revert saves without starting another topic update, then hands
        // the error to the caller.
        super.enableNotification(!enabled)
        onError(error)
    }
}
