/*
 * Declares one combined settings contract covering appearance, text-to-speech, autoplay, both
 * auto-download toggles, and language and region codes.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces

interface AccountSettingsUseCase {
    var appearanceValue: Float
    fun enableAppearance(enabled: Boolean)
    fun isAppearanceEnabled(): Boolean
    /**
     * The setter here is called setVideoAutoPlay, not enableVideoAutoplay.
     */
    fun isVideoAutoPlayEnabled(): Boolean
    fun setVideoAutoPlay(enabled: Boolean)
    var textToSpeechValue: Float
    fun isEPaperAutoDownloadEnabled(): Boolean
    fun enableEPaperAutoDownload(enabled: Boolean)

    fun isShinMinEPaperAutoDownloadEnabled(): Boolean
    fun enableShinMinEPaperAutoDownload(enabled: Boolean)

    var languageCode: String
    var regionCode: String
}
