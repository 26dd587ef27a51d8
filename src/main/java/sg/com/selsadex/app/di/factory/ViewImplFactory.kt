package sg.com.selsadex.app.di.factory

import android.content.Context
import java.util.Locale
import sg.com.selsadex.texttospeech.TextToSpeech

/**
 * Provides new instances of view-related helpers for the target publication.
 */
object ViewImplFactory : BaseViewImplFactory() {

    /**
     * Overrides the default-locale constructor so speech uses Chinese.
     */
    override fun newTextToSpeech(context: Context): TextToSpeech = TextToSpeech(context, Locale.CHINESE)
}
