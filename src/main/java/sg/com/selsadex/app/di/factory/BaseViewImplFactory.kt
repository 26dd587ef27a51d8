package sg.com.selsadex.app.di.factory

import android.content.Context
import sg.com.selsadex.texttospeech.TextToSpeech

/**
 * Provides new instances of view-related helpers.
 */
abstract class BaseViewImplFactory {

    /**
     * Does not pass a Locale, so TextToSpeech uses its default locale.
     */
    open fun newTextToSpeech(context: Context): TextToSpeech = TextToSpeech(context)
}
