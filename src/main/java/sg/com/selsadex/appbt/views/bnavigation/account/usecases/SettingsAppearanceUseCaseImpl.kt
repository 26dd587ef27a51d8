/*
 * Exposes the appearance level, text-to-speech speed, language and region as properties stored in
 * AccountRepo under fixed setting keys. Every get reads from the repo and every set writes to it,
 * so nothing is cached here. When the repo has no value the defaults are APPEARANCE_DEFAULT_VALUE
 * for appearance, 1f for speech and true for the appearance toggle.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases

import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase
import java.util.Locale

class SettingsAppearanceUseCaseImpl constructor(
    private val accountRepo: AccountRepo
) : SettingsAppearanceUseCase {
    override var appearanceValue: Float
        get() = accountRepo.getFloatValue(
            AccountRepo.SettingKeys.VALUE_APPEARANCE.key,
            APPEARANCE_DEFAULT_VALUE
        )
        set(value) {
            accountRepo.save((AccountRepo.SettingKeys.VALUE_APPEARANCE.key), value)
        }

    override var textToSpeechValue: Float
        get() = accountRepo.getFloatValue(
            AccountRepo.SettingKeys.VALUE_TEXT_TO_SPEECH.key,
            1f
        )
        set(value) {
            accountRepo.save((AccountRepo.SettingKeys.VALUE_TEXT_TO_SPEECH.key), value)
        }

    /**
     * With no saved value, the device's current default Locale is read on each get, for example
     * language "en" and country "US", so the result changes if the system locale changes.
     */
    override var languageCode: String
        get() = accountRepo.getStringValue(
            AccountRepo.SettingKeys.LANGUAGE_CODE.key,
            Locale.getDefault().language
        )
        set(value) {
            accountRepo.save(AccountRepo.SettingKeys.LANGUAGE_CODE.key, value)
        }

    override var regionCode: String
        get() = accountRepo.getStringValue(
            AccountRepo.SettingKeys.REGION_CODE.key,
            Locale.getDefault().country
        )
        set(value) {
            accountRepo.save(AccountRepo.SettingKeys.REGION_CODE.key, value)
        }

    /**
     * The toggle uses its own key, separate from appearanceValue, so turning it off keeps the
     * saved appearance level.
     */
    override fun enableAppearance(enabled: Boolean) {
        accountRepo.save((AccountRepo.SettingKeys.TOGGLE_APPEARANCE.key), enabled)
    }

    override fun isAppearanceEnabled(): Boolean =
        accountRepo.getToggleValue((AccountRepo.SettingKeys.TOGGLE_APPEARANCE.key), true)

    companion object {
        const val APPEARANCE_DEFAULT_VALUE = 2f
    }


}
