/*
 * Passes the stored autoplay setting to a callback whenever the video autoplay preference key
 * changes, reading it back through the use case's repo.
 */
package sg.com.selsadex.app.views.bnavigation.account.usecases

import android.content.SharedPreferences
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo

class AutoplayChangeListener constructor(
    private val onChange: (autoplayEnabled: Boolean) -> Unit,
    private val useCase: SettingsVideoAutoplayUseCaseImpl,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        if (key == AccountRepo.SettingKeys.TOGGLE_VIDEO_AUTOPLAY.key) {
            // Despite its name, this holds the current stored toggle value, true when unset,
            // rather than whether anything changed.
            val hasChanged: Boolean =
                useCase.accountRepo.getToggleValue(AccountRepo.SettingKeys.TOGGLE_VIDEO_AUTOPLAY.key, true)
            onChange.invoke(hasChanged)
        }
    }
}
