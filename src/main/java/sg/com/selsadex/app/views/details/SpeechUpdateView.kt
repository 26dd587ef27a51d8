package sg.com.selsadex.app.views.details

import sg.com.selsadex.app.views.details.listeners.SpeechClickListener
import sg.com.selsadex.texttospeech.external.TTSStatus
import sg.com.selsadex.appbt.views.details.ButtonViewStates

interface SpeechUpdateView {

    /**
     * Update button view states (enabled|disabled)
     * @param states - updated button view states
     */
    fun updateSpeechButton(states: ButtonViewStates) { }

    /**
     * Updates the speech control wrapper view state
     * @param status - newer state of the TTSStatus
     */
    fun updateSpeechControl(status: TTSStatus)

    /**
     * Binds the speech play, pause button clicks
     * @param listener - click listeners
     */
    fun bindTTSSpeedControl(listener: SpeechClickListener)

    /**
     * Sets speech button click listener
     */
    fun onSpeechPressed(listener: SpeechClickListener) { }

    /**
     * Receiving TTS speed rate change
     * @param rate - the new speed rate
     */
    fun onReceivedTTSSpeedRate(rate: Float)
}
