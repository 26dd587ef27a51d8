/*
 * Relays each utterance lifecycle callback from the TextToSpeech engine into a TTSStatus posted on
 * the shared LiveData, so observers see start, synthesis begin, done, stop and error. No posted
 * status carries the utterance id; only the mutable tag, which the owner sets, travels with Start.
 */
package sg.com.selsadex.texttospeech.internal.listeners

import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.MutableLiveData
import sg.com.selsadex.texttospeech.external.TTSStatus
import sg.com.selsadex.texttospeech.internal.exceptions.TTSProcessException

internal class TTSProgressListener(
    private val statusLiveData: MutableLiveData<TTSStatus>,
    var tag: String = ""
) : UtteranceProgressListener() {

    override fun onDone(utteranceId: String) {
        statusLiveData.postValue(TTSStatus.Done)
    }

    override fun onStop(utteranceId: String, interrupted: Boolean) {
        statusLiveData.postValue(TTSStatus.Stop(interrupted = interrupted))
    }

    override fun onStart(utteranceId: String) {
        statusLiveData.postValue(TTSStatus.Start(tag))
    }

    override fun onError(utteranceId: String) {
        statusLiveData.postValue(TTSStatus.Error(TTSProcessException()))
    }

    /**
     * The engine's error code survives only as text in the exception message.
     */
    override fun onError(utteranceId: String, errorCode: Int) {
        statusLiveData.postValue(
            TTSStatus.Error(
                TTSProcessException(
                    message = "errorCode = $errorCode"
                )
            )
        )
    }

    override fun onBeginSynthesis(
        utteranceId: String?,
        sampleRateInHz: Int,
        audioFormat: Int,
        channelCount: Int
    ) {
        super.onBeginSynthesis(utteranceId, sampleRateInHz, audioFormat, channelCount)
        statusLiveData.postValue(TTSStatus.BeginSynthesis)
    }
}
