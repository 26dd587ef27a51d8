package sg.com.selsadex.internal.podcastmodule.player

import sg.com.selsadex.internal.podcastmodule.player.utils.StreamAudioManager

/**
 * Told by [sg.com.selsadex.internal.podcastmodule.useCase.AudioManagerUseCase] when the player gains or loses audio
 * focus, and when the audio output changes.
 */
interface AudioChangeListener {
    fun onAudioFocusGain(audioManager: StreamAudioManager)
    fun onAudioFocusLoss(audioManager: StreamAudioManager)
    fun onAudioFocusLossTranscient(audioManager: StreamAudioManager)
    fun onAudioFocusLossTranscientCanDuck(audioManager: StreamAudioManager)
    fun onOutputSourceChange()
}
