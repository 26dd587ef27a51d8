/*
 * Callback contract through which StreamAudioManager reports audio focus changes and output-source
 * changes.
 */
package sg.com.selsadex.internal.podcastmodule.player.utils

interface OnAudioChangeListener {
    fun onFocusChange(audioManager: StreamAudioManager, focusChange: Int)
    fun onOutputSourceChange()
}
