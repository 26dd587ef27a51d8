/*
 * Presents one account-settings facade that forwards every call to one of three injected use
 * cases: appearance, auto-download or video autoplay. Appearance value, font size index, language,
 * region and text-to-speech values pass straight through to the appearance use case, so any
 * storage or checking of them happens there. The class holds only the three references and needs
 * no particular call order.
 */
package sg.com.selsadex.app.views.bnavigation.account.usecases

import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsAutoDownloadUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase

class AccountSettingsUseCaseImpl(
    private val appearanceUseCase: SettingsAppearanceUseCase,
    private val autoDownloadUseCase: SettingsAutoDownloadUseCase,
    private val settingsVideoAutoplayUseCase: SettingsVideoAutoplayUseCase
) : AccountSettingsUseCase {


    override fun enableAppearance(enabled: Boolean) {
        appearanceUseCase.enableAppearance(enabled)
    }

    /**
     * The two auto-download switches are independent of each other even though both go to the same
     * delegate.
     */
    override fun enableEPaperAutoDownload(enabled: Boolean) {
        autoDownloadUseCase.enableEPaperAutoDownload(enabled)
    }

    override fun enableShinMinEPaperAutoDownload(enabled: Boolean) {
        autoDownloadUseCase.enableShinMinEPaperAutoDownload(enabled)
    }

    /**
     * Getter and setter both delegate, so a read straight after a write returns whatever the
     * appearance use case now reports rather than a copy kept here.
     */
    override var appearanceValue: Float
        get() = appearanceUseCase.appearanceValue
        set(value) {
            appearanceUseCase.appearanceValue = value
        }
    override var fontSizeSelectedIndex: Int
        get() = appearanceUseCase.fontSizeSelectedIndex
        set(value) {
            appearanceUseCase.fontSizeSelectedIndex = value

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

    /**
     * These read-only flags are fetched from the delegates on every access, so they follow the
     * enable methods above.
     */
    override val isAppearanceEnabled: Boolean
        get() =  appearanceUseCase.isAppearanceEnabled
    override val isEPaperAutoDownloadEnabled: Boolean
        get() = autoDownloadUseCase.isEPaperAutoDownloadEnabled
    override val isShinMinEPaperAutoDownloadEnabled: Boolean
        get() = autoDownloadUseCase.isShinMinEPaperAutoDownloadEnabled
    override val isVideoAutoPlayEnabled: Boolean
        get() = settingsVideoAutoplayUseCase.isVideoAutoplayEnabled

    /**
     * The name differs from the delegate, which takes the call as enableVideoAutoplay and reports
     * it through isVideoAutoplayEnabled.
     */
    override fun setVideoAutoPlay(enabled: Boolean) {
        settingsVideoAutoplayUseCase.enableVideoAutoplay(enabled)
    }

}
