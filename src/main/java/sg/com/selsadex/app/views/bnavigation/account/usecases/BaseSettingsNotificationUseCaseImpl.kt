/*
 * Keeps the notification toggle in step with the push provider, the stored setting and the
 * system-level notification switch. Subclasses supply the account repository, and Koin injects the
 * push provider and the system notification manager. Reading isNotificationEnabled checks the
 * system switch first. If it is off, push is turned off and false is stored before false is
 * returned.
 */
package sg.com.selsadex.app.views.bnavigation.account.usecases

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.appbt.pushnotification.firebase.util.SystemNotificationManager
import sg.com.selsadex.appbt.pushnotification.provider.PushProvider
import sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces.SettingsNotificationUseCase

abstract class BaseSettingsNotificationUseCaseImpl(private val accountRepo: AccountRepo) :
    SettingsNotificationUseCase, KoinComponent {
    /**
     * Held as a Lazy, so the push provider is resolved only when notifications are first enabled
     * or disabled.
     */
    private val pushProvider: Lazy<PushProvider> = inject()
    private val systemNotificationManager: SystemNotificationManager by inject()
    override val isNotificationEnabled: Boolean
        get() {
            if (!systemNotificationManager.isSystemNotificationEnabled()) {
                enableNotification(false)
                return false
            }

            val key = AccountRepo.SettingKeys.TOGGLE_NOTIFICATION.key
            return accountRepo.getToggleValue(key)
        }

    override fun enableNotification(enabled: Boolean) {
            // disablePush takes the inverse flag, so enabled=true passes false.
            pushProvider.value.disablePush(!enabled)
            accountRepo.save(AccountRepo.SettingKeys.TOGGLE_NOTIFICATION.key, enabled)

    }

    override fun enableNotificationAsync(
        enabled: Boolean,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // This runs synchronously on the caller's thread. A throwable from either step goes to
        // onError, and onSuccess runs only after both steps finish.
        try {
            enableNotification(enabled)
            onSuccess()
        } catch (e: Throwable) {
            onError(e)
        }
    }
}
