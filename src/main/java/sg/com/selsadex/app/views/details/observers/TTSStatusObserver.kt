/*
 * Maps each text-to-speech status to a speech button state, then passes that state and the raw
 * status to the SpeechUpdateView, in that order.
 */
package sg.com.selsadex.app.views.details.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.details.ButtonViewStates
import sg.com.selsadex.app.views.details.SpeechUpdateView
import sg.com.selsadex.texttospeech.external.TTSStatus
import sg.com.selsadex.texttospeech.internal.exceptions.TTSUnsupportedDeviceException

class TTSStatusObserver(private val speechUpdateView: SpeechUpdateView): Observer<TTSStatus> {

    override fun onChanged(state: TTSStatus) {
        val speechButtonState = when (state) {
            is TTSStatus.Start -> {
                ButtonViewStates.CHECKED
            }
            is TTSStatus.Error -> {
                // Only an unsupported-device error disables the button; any other error leaves it
                // enabled, the same as every status other than Start.
                if (state.e is TTSUnsupportedDeviceException) {
                    ButtonViewStates.DISABLED
                } else {
                    ButtonViewStates.ENABLED
                }
            }
            else -> {
                ButtonViewStates.ENABLED
            }
        }
        speechUpdateView.updateSpeechButton(speechButtonState)
        speechUpdateView.updateSpeechControl(state)
    }

}
