package sg.com.selsadex.appbt.views.bnavigation.account.usecases

import android.content.SharedPreferences
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo

/**
 * Tells the video autoplay setting, read again from the settings, whenever its key changes.
 */
class AutoplayChangeListener(
    private val onChange: (autoplayEnabled: Boolean) -> Unit,
    private val useCase: SettingsVideoAutoplayUseCaseImpl,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == AccountRepo.SettingKeys.TOGGLE_VIDEO_AUTOPLAY.key) {
            onChange(useCase.isVideoAutoplayEnabled())
        }
    }
}
