/*
 * Turns the platform TextToSpeech init result into either the caller's success callback or an
 * error status on the shared LiveData. On failure, OsHelper's EMUI property check picks an
 * unsupported-device error over a general init failure.
 */
package sg.com.selsadex.texttospeech.internal.listeners

import android.speech.tts.TextToSpeech
import androidx.lifecycle.MutableLiveData
import sg.com.selsadex.texttospeech.external.TTSStatus
import sg.com.selsadex.texttospeech.internal.exceptions.TTSInitFailureException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSUnsupportedDeviceException
import sg.com.selsadex.texttospeech.utils.OsHelper

/* onInit() in TTSInitListener will:
 * Execute the success callback upon successful init, or
 * Post an error status upon failed init
 */
internal class TTSInitListener(
    private val initSuccessCallback: () -> Unit,
    private val statusLiveData: MutableLiveData<TTSStatus>
) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            // postValue lets onInit run off the main thread, and observers receive the value later
            // on the main thread.
            statusLiveData.postValue(
                TTSStatus.Error(
                    if (OsHelper.isHuaweiDevice())
                        TTSUnsupportedDeviceException()
                    else
                        TTSInitFailureException()
                )
            )
        } else initSuccessCallback.invoke()
    }
}
