/*
 * Speaks text through the Android TextToSpeech engine and forwards utterance progress to an
 * IPlayerListener. setup must run first: it builds the engine, applies the saved preferred
 * language once init succeeds, sets the saved speech rate and registers this object as the
 * progress listener. Until setup runs, speak, stop and onDestroy do nothing. speak splits text
 * longer than the engine's input limit into chunks queued back to back, and records the last
 * chunk's id so that onDone reports the whole text only once.
 */
package com.valtalia.enews.readoutloud

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.valtalia.enews.settings.CCISettingsManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Locale

@Instrumented
class DefaultTTSPlayer(): UtteranceProgressListener(), ITTSPlayer {
    companion object {
        const val SERVICE_NAME = "Default"
    }

    override val serviceName: String
        get() = SERVICE_NAME

    lateinit var ttsPlayer: TextToSpeech
    lateinit var iPlayerListener: IPlayerListener

    /**
     * Id of the last chunk of the long text being spoken. The earlier chunks' completions are not
     * forwarded, so the listener hears of a long text's end only once.
     */
    var lastChunkId: String? = null

    override fun setup(context: Context, playerListener: IPlayerListener, setupListener: ISetupListener?) {
        val initListener = TtsInitListener(setupListener)
        ttsPlayer = TextToSpeech(context) { status ->
            // The language can only be applied once the engine has initialized.
            if (status == TextToSpeech.SUCCESS && !CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().readoutLoudPreferredLanguage.isNullOrBlank()) {
                val result = ttsPlayer?.setLanguage(Locale.forLanguageTag(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().readoutLoudPreferredLanguage))

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    LogInstrumentation.e("TTS", "The Language specified is not supported!")
                }
            }
            // Runs whatever the status, and after the language attempt, so the setup listener is
            // told about failed inits too and an unsupported language does not stop the
            // notification.
            initListener.onInit(status)
        }

        // A rate of 0 counts as not configured and leaves the engine's default rate in place. This
        // runs right after construction, before the init callback.
        if(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().readoutLoudSpeechRate != 0f) {
            ttsPlayer?.setSpeechRate(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().readoutLoudSpeechRate)
        }

        // Assigned after the engine is created, so the isInitialized checks in the progress
        // callbacks skip any event that arrives earlier.
        this.iPlayerListener = playerListener

        ttsPlayer?.setOnUtteranceProgressListener(this)

    }

    /**
     * Ignores contentId and stops all speech.
     */
    override fun cancelAllExcept(contentId: String) {
        stop()
    }

    /**
     * Does nothing before setup. issueId and locale are not used. A short text is spoken with
     * indexToPlay as its utterance id and flushes the queue.
     */
    override suspend fun speak(issueId: String?, contentToSpeak: String, indexToPlay:String, locale: Locale?) {
        if(::ttsPlayer.isInitialized) {
            if (contentToSpeak.length > TextToSpeech.getMaxSpeechInputLength()) {
                // Chunks aim for 100 characters under the limit and then extend to the next space,
                // so words are not cut; if no space follows, the rest of the text becomes one
                // chunk. With a 4,000 limit, a 9,000-character text gives MAX_SPLIT_LENGTH 3,900
                // and loopLength 2 + 1 = 3.
                val MAX_SPLIT_LENGTH = TextToSpeech.getMaxSpeechInputLength() - 100
                var offset = 0
                val contentLength = contentToSpeak.length
                val bulks: MutableList<String> = mutableListOf()
                val loopLength =
                    contentLength / MAX_SPLIT_LENGTH + (if (contentLength % MAX_SPLIT_LENGTH == 0) 0 else 1)
                var end = contentToSpeak.indexOf(" ", offset + MAX_SPLIT_LENGTH).let { if (it < 0) contentLength else it }

                for (index in 1..loopLength) {
                    var string = contentToSpeak.substring(offset, end)
                    bulks.add(string)
                    // The next chunk starts at the space that ended this one.
                    offset = end
                    var searchStart = offset + MAX_SPLIT_LENGTH
                    end =
                        if (searchStart < contentLength) contentToSpeak.indexOf(
                            " ",
                            searchStart
                        ).let { if (it < 0) contentLength else it } else contentLength
                }
                // Set before anything is queued, so onDone can already recognise the final chunk
                // when the first callbacks arrive.
                lastChunkId = "LargeText_${indexToPlay}_${bulks.lastIndex}"
                // The first chunk flushes anything already queued and the others are added after
                // it, so the chunks play in order as one text.
                bulks.forEachIndexed { index, bulk ->
                    ttsPlayer?.speak(
                        bulk,
                        if (index == 0) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD,
                        null,
                        "LargeText_${indexToPlay}_${index}"
                    )
                }
            } else {
                ttsPlayer?.speak(contentToSpeak, TextToSpeech.QUEUE_FLUSH, null, indexToPlay)
            }
        }
    }

    override fun stop() {
        if(::ttsPlayer.isInitialized) {
            ttsPlayer?.stop()
        }
    }

    /**
     * After shutdown the engine cannot be reused; setup must run again to create a new one.
     */
    override fun onDestroy() {
        stop()
        if(::ttsPlayer.isInitialized) {
            ttsPlayer?.shutdown()
        }
    }

    /**
     * Not filtered, so a long text reports onStart for every chunk, under its LargeText id rather
     * than indexToPlay.
     */
    override fun onStart(utteranceId: String?) {
        if (::iPlayerListener.isInitialized) {
            iPlayerListener?.onStart(utteranceId)
        }
    }

    override fun onDone(utteranceId: String?) {
        // Completions of non-final chunks are dropped. The final one is forwarded under its
        // LargeText id, not under indexToPlay.
        if (utteranceId?.startsWith("LargeText_") == true && utteranceId != lastChunkId) return
        if (::iPlayerListener.isInitialized) {
            iPlayerListener?.onDone(utteranceId)
        }
    }

    /**
     * Errors are forwarded for any chunk, always with a null message.
     */
    override fun onError(utteranceId: String?) {
        if (::iPlayerListener.isInitialized) {
            iPlayerListener?.onError(utteranceId, null)
        }
    }
}
