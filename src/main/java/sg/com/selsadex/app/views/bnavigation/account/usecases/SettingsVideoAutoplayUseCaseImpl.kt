/*
 * Saves and reads the video autoplay toggle in AccountRepo, which counts as enabled when unset. It
 * lets a caller watch the setting by registering an AutoplayChangeListener on the repo. The
 * listener is kept in a field so the same instance can be unregistered later.
 */
package sg.com.selsadex.app.views.bnavigation.account.usecases

import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase

class SettingsVideoAutoplayUseCaseImpl constructor(val accountRepo: AccountRepo) : SettingsVideoAutoplayUseCase {

    private var autoplayListener: AutoplayChangeListener? = null

    override fun enableVideoAutoplay(enabled: Boolean) {
        accountRepo.save(AccountRepo.SettingKeys.TOGGLE_VIDEO_AUTOPLAY.key, enabled)
    }

    override fun isVideoAutoplayEnabled(): Boolean {
        return accountRepo.getToggleValue(AccountRepo.SettingKeys.TOGGLE_VIDEO_AUTOPLAY.key, true)
    }

    override fun registerAutoplayStateChange(onChange: (isAutoplayEnabled: Boolean) -> Unit) {
        val listener = AutoplayChangeListener(onChange, this)
        // Keeping this instance lets unregisterAutoplayStateChange remove the exact listener that
        // was registered.
        autoplayListener = listener
        accountRepo.registerOnChangeListener(listener)
    }

    override fun unregisterAutoplayStateChange() {
        // Does nothing when no listener was registered, and the field is not cleared afterwards.
        autoplayListener?.let { accountRepo.unregisterOnChangeListener(it) }
    }
}
