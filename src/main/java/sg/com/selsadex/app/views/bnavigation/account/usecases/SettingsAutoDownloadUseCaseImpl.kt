/*
 * Saves and reads two separate e-paper auto-download toggles in AccountRepo, each under its own
 * setting key, so enabling one never affects the other.
 */
package sg.com.selsadex.app.views.bnavigation.account.usecases

import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsAutoDownloadUseCase

class SettingsAutoDownloadUseCaseImpl constructor(private val accountRepo: AccountRepo) :
    SettingsAutoDownloadUseCase {

    override fun enableEPaperAutoDownload(enabled: Boolean) {
        accountRepo.save(AccountRepo.SettingKeys.TOGGLE_AUTO_DOWNLOAD.key, enabled)
    }

    override fun enableShinMinEPaperAutoDownload(enabled: Boolean) {
        accountRepo.save(AccountRepo.SettingKeys.TOGGLE_SHINMIN_AUTO_DOWNLOAD.key, enabled)
    }

    override fun isEPaperAutoDownloadEnabled(): Boolean {
        // Reads false when the setting was never saved, so auto-download stays off until the user
        // turns it on; the ShinMin toggle below uses the same default.
        return accountRepo.getToggleValue(AccountRepo.SettingKeys.TOGGLE_AUTO_DOWNLOAD.key, false)
    }

    override fun isShinMinEPaperAutoDownloadEnabled(): Boolean {
        return accountRepo.getToggleValue(AccountRepo.SettingKeys.TOGGLE_SHINMIN_AUTO_DOWNLOAD.key, false)
    }
}
