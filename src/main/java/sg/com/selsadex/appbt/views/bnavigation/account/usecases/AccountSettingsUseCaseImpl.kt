/*
 * A facade that implements AccountSettingsUseCase by forwarding every call to one of three
 * injected use cases. Appearance, language, region and text-to-speech values go to the appearance
 * use case, both e-paper auto-download toggles go to the auto-download use case, and video
 * autoplay goes to the autoplay use case. It keeps no state of its own, so each read returns
 * whatever the delegate reports at that moment. No call order is required.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases

import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsAutoDownloadUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase

class AccountSettingsUseCaseImpl(
    private val appearanceUseCase: SettingsAppearanceUseCase,
    private val autoDownloadUseCase: SettingsAutoDownloadUseCase,
    private val settingsVideoAutoplayUseCase: SettingsVideoAutoplayUseCase,
) : AccountSettingsUseCase {
    override fun enableAppearance(enabled: Boolean) {
        appearanceUseCase.enableAppearance(enabled)
    }

    /**
     * Both e-paper toggles use the same auto-download delegate, each through its own method.
     */
    override fun enableEPaperAutoDownload(enabled: Boolean) {
        autoDownloadUseCase.enableEPaperAutoDownload(enabled)
    }

    override fun enableShinMinEPaperAutoDownload(enabled: Boolean) {
        autoDownloadUseCase.enableShinMinEPaperAutoDownload(enabled)
    }

    /**
     * The getter and setter both pass straight through, so a value set here is the one read back
     * from appearanceUseCase itself.
     */
    override var appearanceValue: Float
        get() = appearanceUseCase.appearanceValue
        set(value) {
            appearanceUseCase.appearanceValue = value
        }

    override var languageCode: String
        get() = appearanceUseCase.languageCode
        set(value) {
            appearanceUseCase.languageCode = value
        }

    override var regionCode: String
        get() = appearanceUseCase.regionCode
        set(value) {
            appearanceUseCase.regionCode = value
        }

    override var textToSpeechValue: Float
        get() = appearanceUseCase.textToSpeechValue
        set(value) {
            appearanceUseCase.textToSpeechValue = value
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

    /**
     * The public names differ from the delegate's: isVideoAutoPlayEnabled calls
     * isVideoAutoplayEnabled, and setVideoAutoPlay calls enableVideoAutoplay.
     */
    override fun isVideoAutoPlayEnabled(): Boolean {
        return settingsVideoAutoplayUseCase.isVideoAutoplayEnabled()
    }

    override fun setVideoAutoPlay(enabled: Boolean) {
        settingsVideoAutoplayUseCase.enableVideoAutoplay(enabled)
    }
}
