/*
 * Reads and writes two separate e-paper auto-download toggles, the main one and the ShinMin one,
 * as booleans in AccountRepo under their own setting keys. Each getter treats a toggle that was
 * never saved as off.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases

import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsAutoDownloadUseCase

class SettingsAutoDownloadUseCaseImpl(private val accountRepo: AccountRepo) :
    SettingsAutoDownloadUseCase {

    override fun isShinMinEPaperAutoDownloadEnabled(): Boolean {
        return accountRepo.getToggleValue(AccountRepo.SettingKeys.TOGGLE_SHINMIN_AUTO_DOWNLOAD.key, false)
    }

    /**
     * Writes only the main toggle; the ShinMin toggle keeps whatever value it had.
     */
    override fun enableEPaperAutoDownload(enabled: Boolean) {
        accountRepo.save(
            AccountRepo.SettingKeys.TOGGLE_AUTO_DOWNLOAD.key,
            enabled
        )
    }

    override fun enableShinMinEPaperAutoDownload(enabled: Boolean) {
        accountRepo.save(
            AccountRepo.SettingKeys.TOGGLE_SHINMIN_AUTO_DOWNLOAD.key,
            enabled
        )
    }

    override fun isEPaperAutoDownloadEnabled(): Boolean {
        // Defaults to false, so auto-download stays off until the user saves a value.
        return accountRepo.getToggleValue(AccountRepo.SettingKeys.TOGGLE_AUTO_DOWNLOAD.key, false)
    }
}
