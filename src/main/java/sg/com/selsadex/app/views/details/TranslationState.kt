/*
 * Translation outcome: the source and translated text, or the failure.
 */
package sg.com.selsadex.app.views.details

sealed class TranslationState {
    data class Success(
        val fromText: String,
        val translatedText: String
    ) : TranslationState()

    data class Error(val throwable: Throwable) : TranslationState()
}
