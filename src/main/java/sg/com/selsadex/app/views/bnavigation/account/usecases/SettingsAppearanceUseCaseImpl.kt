/*
 * Reads and writes the user's display and reading settings through AccountRepo, each under its own
 * SettingKeys key. Every getter passes a fallback value as its second argument, so those defaults
 * are what callers see before the matching setter has saved anything.
 */
package sg.com.selsadex.app.views.bnavigation.account.usecases

import java.util.Locale
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase
import sg.com.selsadex.network.publications.Region

/**
 * Implementation class of [SettingsAppearanceUseCase]
 * contains function for retrieve/update user setting data
 */
class SettingsAppearanceUseCaseImpl(
    private val accountRepo: AccountRepo,
) : SettingsAppearanceUseCase {

    override fun setAppearanceValue(value: Float) {
        accountRepo.save(AccountRepo.SettingKeys.VALUE_APPEARANCE.key, value)
    }

    override fun getAppearanceValue(): Float {
        // Falls back to APPEARANCE_DEFAULT_VALUE, which is 2f, when no appearance value is stored.
        return accountRepo.getFloatValue(AccountRepo.SettingKeys.VALUE_APPEARANCE.key, APPEARANCE_DEFAULT_VALUE)
    }

    override fun enableAppearance(enabled: Boolean) {
        accountRepo.save(AccountRepo.SettingKeys.TOGGLE_APPEARANCE.key, enabled)
    }

    override fun isAppearanceEnabled(): Boolean {
        // The appearance toggle defaults to enabled.
        return accountRepo.getToggleValue(AccountRepo.SettingKeys.TOGGLE_APPEARANCE.key, true)
    }

    override fun getTextToSpeechValue(): Float {
        // Speech speed falls back to 1f.
        return accountRepo.getFloatValue(AccountRepo.SettingKeys.VALUE_TEXT_TO_SPEECH.key, 1f)
    }

    override fun setTextToSpeechValue(value: Float) {
        accountRepo.save(AccountRepo.SettingKeys.VALUE_TEXT_TO_SPEECH.key, value)
    }

    override fun setLanguageCode(languageCode: String) {
        accountRepo.save(AccountRepo.SettingKeys.LANGUAGE_CODE.key, languageCode)
    }

    override fun setRegionCode(regionCode: String) {
        accountRepo.save(AccountRepo.SettingKeys.REGION_CODE.key, regionCode)
    }

    override fun setRegionalEdition(regionalEdition: String) {
        accountRepo.save(AccountRepo.SettingKeys.REGIONAL_EDITION.key, regionalEdition)
    }

    override fun getLanguageCode(): String {
        // Falls back to the device locale's language, read at call time, so while nothing is saved
        // the result follows changes to the device locale.
        return accountRepo.getStringValue(
            AccountRepo.SettingKeys.LANGUAGE_CODE.key,
            Locale.getDefault().language,
        )
    }

    override fun getRegionCode(): String {
        // Region code and regional edition both fall back to Region.SG.value but are stored under
        // separate keys, so either can change without the other.
        return accountRepo.getStringValue(
            AccountRepo.SettingKeys.REGION_CODE.key,
            Region.SG.value,
        )
    }

    override fun getRegionalEdition(): String {
        return accountRepo.getStringValue(
            AccountRepo.SettingKeys.REGIONAL_EDITION.key,
            Region.SG.value,
        )
    }

    override fun setFontSizeSelectedIndex(fontSizeSelectedIndex: Int) {
        accountRepo.save(AccountRepo.SettingKeys.FONT_SIZE_SELECTED_INDEX.key, fontSizeSelectedIndex)
    }

    override fun getFontSizeSelectedIndex(): Int {
        // Font size index falls back to 1.
        return accountRepo.getIntValue(AccountRepo.SettingKeys.FONT_SIZE_SELECTED_INDEX.key, 1)
    }

    companion object {
        const val APPEARANCE_DEFAULT_VALUE = 2f
    }
}
