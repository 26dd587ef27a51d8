/*
 * Wraps the platform speech engine. The constructor starts the engine with an init listener that
 * runs checkLanguageSupport, and attaches a progress listener that shares statusLiveData. echoText
 * speaks text sentence by sentence, and synthesizeToFile writes speech to a file. Both the
 * listeners and these methods report their state by posting to the same LiveData.
 */
package sg.com.selsadex.texttospeech

import android.content.Context
import android.speech.tts.TextToSpeech as SystemTextToSpeech
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.text.BreakIterator
import java.util.Locale
import sg.com.selsadex.texttospeech.external.TTSStatus
import sg.com.selsadex.texttospeech.internal.exceptions.TTSPodcastGeneralException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSProcessException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSUnsupportedLocaleException
import sg.com.selsadex.texttospeech.internal.listeners.TTSInitListener
import sg.com.selsadex.texttospeech.internal.listeners.TTSProgressListener

class TextToSpeech(val context: Context, val languageLocale: Locale = Locale.ENGLISH) {

    /**
     * Updates go through postValue, so a value read right after a post may still be the older one.
     */
    val statusLiveData = MutableLiveData<TTSStatus>()

    private val tts: SystemTextToSpeech

    private val progressListener: TTSProgressListener

    init {
        statusLiveData.postValue(TTSStatus.NotInitialised)

        // The progress listener is built before the engine so it can be attached as soon as the
        // engine exists.
        progressListener = TTSProgressListener(statusLiveData)

        tts = SystemTextToSpeech(
            context,
            TTSInitListener(::checkLanguageSupport, statusLiveData)
        ).also {
            it.setOnUtteranceProgressListener(progressListener)
        }
    }

    /**
     * Returns null and posts Ready on success; otherwise posts an Error and returns the same
     * exception.
     */
    private fun checkLanguageSupport(): Exception? {

        val tts = tts
        val languageLocale = languageLocale

        var ttsExceptionToThrow: Exception? = null

        val result = tts.isLanguageAvailable(languageLocale)

        // The availability codes are LANG_AVAILABLE (0) or higher for usable locales, and negative
        // for missing data or unsupported locales, so any negative result is rejected.
        if (result < SystemTextToSpeech.LANG_AVAILABLE) {
            ttsExceptionToThrow = TTSUnsupportedLocaleException()
            statusLiveData.postValue(TTSStatus.Error(e = ttsExceptionToThrow))
            return ttsExceptionToThrow
        }
        // Even when the locale is reported available, setting it can still fail, so its result is
        // checked again.
        val mainLocaleSet = tts.setLanguage(languageLocale)
        if (mainLocaleSet == SystemTextToSpeech.LANG_MISSING_DATA
            || mainLocaleSet == SystemTextToSpeech.LANG_NOT_SUPPORTED
        ) {
            ttsExceptionToThrow = TTSUnsupportedLocaleException()
            statusLiveData.postValue(TTSStatus.Error(e = ttsExceptionToThrow))
            return ttsExceptionToThrow
        }

        statusLiveData.postValue(TTSStatus.Ready)

        return null
    }

    /**
     * Text is split into sentences with the locale's rules. For example, "Hi. Bye." gives
     * boundaries 0, 4 and 8, so "Hi. " and "Bye." are spoken. Empty text gives DONE at once and
     * speaks nothing.
     */
    fun echoText(text: String, tag: String) {

        val sentences = mutableListOf<String>()
        val iterator = BreakIterator.getSentenceInstance(languageLocale)
        iterator.setText(text)

        var start = iterator.first()
        var end = iterator.next()
        while (end != BreakIterator.DONE) {
            val sentence = text.substring(start, end)
            sentences.add(sentence)
            start = end
            end = iterator.next()
        }

        sentences.forEachIndexed { index, item ->
            val queueMode = if (index == 0) {
                SystemTextToSpeech.QUEUE_FLUSH
            } else {
                SystemTextToSpeech.QUEUE_ADD
            }

            progressListener.tag = tag

            val currentStatus = statusLiveData.value
            // Speaking is skipped while an error other than a processing error is reported
            if (currentStatus !is TTSStatus.Error || currentStatus.e is TTSProcessException) {
                // Every sentence uses the same tag as its utterance ID.
                tts.speak(item, queueMode, null, tag)
            }
        }
    }

    fun setSpeed(rate: Float) {
        // A rate of zero is replaced by 0.5, which is half the normal rate of 1.0; other values
        // are passed through.
        if (rate == 0.0f) tts.setSpeechRate(0.5f) else tts.setSpeechRate(rate)
    }

    fun stop() {
        tts.stop()
    }

    fun shutdown() {
        // Speech is stopped before the engine is released; after shutdown, this instance should
        // not be used again.
        tts.stop()
        tts.shutdown()
    }

    /**
     * Function to generate audio from text, should use file cache.
     * @param inputText
     * @param utteranceId use to query file
     * @return File, or null if the language is unsupported or TTS fails
     */
    fun synthesizeToFile(inputText: String, utteranceId: String, file: File? = null): File? {

        // The language is checked again on every call, which also posts Ready when the check
        // passes.
        val ttsError = checkLanguageSupport()

        if (ttsError != null) {
            statusLiveData.postValue(TTSStatus.Error(e = ttsError))
            return null
        }

        // With no external cache, the given file is still written, or null is returned if
        // none was given.
        val cacheDir = context.externalCacheDir
        // Without a given file, output goes to a file in the external cache named after
        // utteranceId.
        val outputFile = file ?: File(cacheDir?.absolutePath ?: return null, utteranceId)

        // SUCCESS only means the request was queued. The file is written asynchronously, so it may
        // still be incomplete when returned.
        val synthesizeResult = tts.synthesizeToFile(inputText, null, outputFile, utteranceId)

        if (synthesizeResult != SystemTextToSpeech.SUCCESS) {
            statusLiveData.postValue(TTSStatus.Error(e = TTSPodcastGeneralException("TTS failed when synthesize")))
            return null
        }

        return outputFile
    }
}
