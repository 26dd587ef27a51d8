/*
 * Exposes a StreamAudioManager through destroy, focus-query and focus-request calls, and turns its
 * raw focus codes into AudioChangeListener callbacks while adjusting the PodcastPlayer volume.
 * setAudioChangeListener must run first, because it creates both the OnAudioChangeListener and the
 * StreamAudioManager. Until then the other methods do nothing and hasAudioFocus reports false.
 */
package sg.com.selsadex.internal.podcastmodule.useCase

import android.content.Context
import android.media.AudioManager
import sg.com.selsadex.internal.podcastmodule.player.AudioChangeListener
import sg.com.selsadex.internal.podcastmodule.player.utils.OnAudioChangeListener
import sg.com.selsadex.internal.podcastmodule.player.utils.StreamAudioManager
import sg.com.selsadex.podcastmodule.player.PodcastPlayer

class AudioManagerUseCase(context: Context) {
    internal var onAudioChangeListener: OnAudioChangeListener? = null
    internal var audioManager: StreamAudioManager? = null

    /**
     * Destroys the Audio Manager, and unregisters broadcast reciever
     */
    fun destroy() {
        audioManager?.destroy()
    }

    /**
     * To get if player has audio focus of not
     *
     * @return boolean to say if player has gained or lost audio focus from device
     */
    fun hasAudioFocus() =
        audioManager?.hasAudioFocus ?: false

    /**
     * Method for requesting Audio focus from system
     */
    fun requestAudioFocus() {
        audioManager?.requestAudioFocus()
    }

    fun setAudioChangeListener(
        context: Context,
        player: PodcastPlayer?,
        listener: AudioChangeListener
    ) {
        // The adapter is built only on the first call; later calls keep the player and listener
        // captured at that time.
        onAudioChangeListener = onAudioChangeListener ?: object : OnAudioChangeListener {
            override fun onFocusChange(audioManager: StreamAudioManager, focusChange: Int) {
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        player?.apply {
                            // Restores the volume saved by the last transient loss or duck,
                            // through regain.
                            volume = audioManager.regain().toDouble()
                        }
                        listener.onAudioFocusGain(audioManager)
                    }

                    // A permanent loss changes neither the player volume nor the saved volume.
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        listener.onAudioFocusLoss(audioManager)
                    }

                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        // Saves the current volume without lowering it, so a later gain restores
                        // the same level; with no player, 0 is saved.
                        audioManager.currentVolume = player?.volume?.toFloat() ?: 0f
                        listener.onAudioFocusLossTranscient(audioManager)
                    }

                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        val currentVolume = player?.volume?.toFloat() ?: 0f
                        audioManager.currentVolume = currentVolume

                        player?.apply {
                            // Ducks to a quarter: a volume of 1.0 becomes 0.25, with 1.0 kept for
                            // the next gain.
                            volume = audioManager.duck(currentVolume).toString().toDouble()
                        }

                        listener.onAudioFocusLossTranscientCanDuck(audioManager)
                    }
                }
            }

            override fun onOutputSourceChange() {
                listener.onOutputSourceChange()
            }
        }

        // Also created only once and wired to the adapter above; constructing it registers the
        // noisy-output receiver.
        audioManager = audioManager ?: StreamAudioManager(context, onAudioChangeListener)
    }
}
