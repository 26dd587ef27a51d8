package sg.com.selsadex.appbt.views.bnavigation.account.usecases

import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsAutoDownloadUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase

/**
 * Keeps no state of its own and forwards every setting to one of three narrower use cases.
 * Appearance, language, region and text-to-speech go to appearanceUseCase. Both e-paper downloads
 * go to autoDownloadUseCase. Autoplay goes to settingsVideoAutoplayUseCase.
 */
class AccountSettingsUseCaseImpl(
    private val appearanceUseCase: SettingsAppearanceUseCase,
    private val autoDownloadUseCase: SettingsAutoDownloadUseCase,
    private val settingsVideoAutoplayUseCase: SettingsVideoAutoplayUseCase,
) : AccountSettingsUseCase {
    override fun setLanguageCode(languageCode: String) {
        appearanceUseCase.setLanguageCode(languageCode)
    }

    override fun setRegionCode(regionCode: String) {
        appearanceUseCase.setRegionCode(regionCode)
    }

    override fun enableAppearance(enabled: Boolean) {
        appearanceUseCase.enableAppearance(enabled)
    }

    override fun enableEPaperAutoDownload(enabled: Boolean) {
        autoDownloadUseCase.enableEPaperAutoDownload(enabled)
    }

    override fun enableShinMinEPaperAutoDownload(enabled: Boolean) {
        autoDownloadUseCase.enableShinMinEPaperAutoDownload(enabled)
    }

    override fun getAppearanceValue(): Float {
        return appearanceUseCase.getAppearanceValue()
    }

    override fun getLanguageCode(): String {
        return appearanceUseCase.getLanguageCode()
    }

    override fun getRegionCode(): String {
        return appearanceUseCase.getRegionCode()
    }

    /**
     * The text-to-speech value is held by the appearance use case, not by a separate one.
     */
    override fun getTextToSpeechValue(): Float {
        return appearanceUseCase.getTextToSpeechValue()
    }

    override fun isAppearanceEnabled(): Boolean {
        return appearanceUseCase.isAppearanceEnabled()
    }

    override fun isEPaperAutoDownloadEnabled(): Boolean {
        return autoDownloadUseCase.isEPaperAutoDownloadEnabled()
    }

    override fun isShinMinEPaperAutoDownloadEnabled(): Boolean {
        return autoDownloadUseCase.isShinMinEPaperAutoDownloadEnabled()
    }

    override fun isVideoAutoPlayEnabled(): Boolean {
        return settingsVideoAutoplayUseCase.isVideoAutoplayEnabled()
    }

    override fun setAppearanceValue(value: Float) {
        appearanceUseCase.setAppearanceValue(value)
    }

    override fun setTextToSpeechValue(value: Float) {
        appearanceUseCase.setTextToSpeechValue(value)
    }

    /**
     * The names differ on each side: setVideoAutoPlay here maps to enableVideoAutoplay there.
     */
    override fun setVideoAutoPlay(enabled: Boolean) {
        settingsVideoAutoplayUseCase.enableVideoAutoplay(enabled)
    }
}
