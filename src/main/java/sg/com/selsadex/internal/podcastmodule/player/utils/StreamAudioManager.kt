/*
 * Holds one audio focus request for music playback and a receiver for the audio-becoming-noisy
 * broadcast, and forwards both kinds of event to an optional OnAudioChangeListener. Construction
 * registers the receiver and builds the request, and requestAudioFocus asks the system for focus
 * and records the outcome in hasAudioFocus. destroy abandons the request and unregisters the
 * receiver, so it must be called once the instance is done. duck and regain share currentVolume:
 * duck stores the volume it lowers, and regain hands it back.
 */
package sg.com.selsadex.internal.podcastmodule.player.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener

class StreamAudioManager(val context: Context, private val audioChangeListener: OnAudioChangeListener?) {
    private var audioFocusRequest: AudioFocusRequest
    var hasAudioFocus = false
    var currentVolume = 0f

    private val outputChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                AudioManager.ACTION_AUDIO_BECOMING_NOISY ->
                    audioChangeListener?.onOutputSourceChange()
            }
        }
    }

    /**
     * The focus callback passes this instance along, so the listener can call duck or regain on it
     * or set currentVolume.
     */
    init {
        val audioFocusChangeListener = OnAudioFocusChangeListener { focusChange: Int ->
            audioChangeListener?.onFocusChange(this@StreamAudioManager, focusChange)
        }
        context.registerReceiver(
            outputChangeReceiver,
            IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        )
        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener(audioFocusChangeListener)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            .build()
    }

    fun destroy() {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocusRequest(audioFocusRequest)
        try {
            context.unregisterReceiver(outputChangeReceiver)
        } catch (ioobe: IllegalArgumentException) {
            println(ioobe.message)
        }
    }

    fun duck(currentVolume: Float): Float {
        this.currentVolume = currentVolume
        // Lowers the volume to a quarter: 0.8 becomes 0.2, while 0.8 is kept for regain.
        return currentVolume / 4f
    }

    fun regain() = currentVolume

    fun requestAudioFocus(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (audioManager.requestAudioFocus(audioFocusRequest)) {
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                hasAudioFocus = false
                return false
            }

            AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                hasAudioFocus = true
                return true
            }

            // A delayed grant counts as no focus here, the same as a failure.
            AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                hasAudioFocus = false
                return false
            }
        }
        hasAudioFocus = false
        return false
    }
}
