/*
 * Stores the video autoplay toggle in AccountRepo and lets a caller watch it for changes.
 * Registering wraps the callback in an AutoplayChangeListener and hands it to the repo.
 * Unregistering removes that same instance, so callers should pair the two calls.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases

import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase

class SettingsVideoAutoplayUseCaseImpl(private val accountRepo: AccountRepo) :
    SettingsVideoAutoplayUseCase {
    /**
     * Holds the listener from the most recent register call.
     */
    private var autoplayChangeListener: AutoplayChangeListener? = null

    override fun registerAutoplayStateChange(onChange: (Boolean) -> Unit) {
        autoplayChangeListener = AutoplayChangeListener(onChange, this)
        accountRepo.registerOnChangeListener(autoplayChangeListener!!)
    }

    override fun unregisterAutoplayStateChange() {
        // Does nothing if register was never called.
        autoplayChangeListener?.let {
            accountRepo.unregisterOnChangeListener(it)
        }
    }

    override fun enableVideoAutoplay(enabled: Boolean) {
        accountRepo.save(
            AccountRepo.SettingKeys.TOGGLE_VIDEO_AUTOPLAY.key,
            enabled
        )
    }

    override fun isVideoAutoplayEnabled(): Boolean {
        // Unlike the auto-download toggles, autoplay counts as on until a value is saved.
        return accountRepo.getToggleValue(
            AccountRepo.SettingKeys.TOGGLE_VIDEO_AUTOPLAY.key,
            true
        )
    }
}
