/*
 * Declares the appearance, text-to-speech value, and language and region settings, without
 * autoplay or download toggles.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces

interface SettingsAppearanceUseCase {
    var appearanceValue: Float
    fun enableAppearance(enabled: Boolean)
    fun isAppearanceEnabled(): Boolean
    var textToSpeechValue: Float

    var languageCode: String
    var regionCode: String
}
