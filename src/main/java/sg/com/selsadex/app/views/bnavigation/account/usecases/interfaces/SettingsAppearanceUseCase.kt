/*
 * Declares the reader settings as getter and setter pairs: appearance and text-to-speech as Float
 * levels, appearance also as an on or off flag, language, region and edition as Strings, and font
 * size as a selected index.
 */
package sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces

/**
 * The reader's appearance, text-to-speech, language, regional edition and font size settings.
 */
interface SettingsAppearanceUseCase {
    fun setAppearanceValue(value: Float)
    fun getAppearanceValue(): Float
    fun enableAppearance(enabled: Boolean)
    fun isAppearanceEnabled(): Boolean
    fun getTextToSpeechValue(): Float
    fun setTextToSpeechValue(value: Float)
    fun setLanguageCode(languageCode: String)
    fun setRegionCode(regionCode: String)
    fun setRegionalEdition(regionalEdition: String)
    fun getLanguageCode(): String
    fun getRegionCode(): String
    fun getRegionalEdition(): String
    fun setFontSizeSelectedIndex(fontSizeSelectedIndex: Int)
    fun getFontSizeSelectedIndex(): Int
}
