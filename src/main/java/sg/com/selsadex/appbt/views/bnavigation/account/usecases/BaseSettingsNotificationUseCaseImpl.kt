/*
 * Keeps the user's notification toggle in step with push delivery and with the system notification
 * setting. Writing the toggle updates PushProvider and saves the choice under TOGGLE_NOTIFICATION
 * in AccountRepo. Reading first checks the system setting, and it may write before it returns.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo.SettingKeys.TOGGLE_NOTIFICATION
import sg.com.selsadex.appbt.pushnotification.firebase.util.SystemNotificationManager
import sg.com.selsadex.appbt.pushnotification.provider.PushProvider
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsNotificationUseCase

abstract class BaseSettingsNotificationUseCaseImpl(
    private val accountRepo: AccountRepo
) : SettingsNotificationUseCase, KoinComponent {

    /**
     * Both are resolved lazily from Koin on first use rather than passed in through the
     * constructor.
     */
    private val pushProvider: PushProvider by inject()
    private val systemNotificationManager: SystemNotificationManager by inject()
    override fun enableNotification(enabled: Boolean) {
        // disablePush takes the inverted flag, so enabled = true passes false.
        pushProvider.disablePush(!enabled)
        accountRepo.save(TOGGLE_NOTIFICATION.key, enabled)
    }

    override fun isNotificationEnabled(): Boolean {
        // When system notifications are off, every read stores false and disables push. The stored
        // toggle therefore stays false after the system setting is switched back on.
        return if (!systemNotificationManager.isSystemNotificationEnabled()) {
            enableNotification(false)
            false
        } else {
            accountRepo.getToggleValue(TOGGLE_NOTIFICATION.key)
        }
    }
}
