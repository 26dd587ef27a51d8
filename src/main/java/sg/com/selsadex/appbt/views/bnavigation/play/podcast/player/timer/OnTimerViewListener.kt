/*
 * Callbacks for a chosen duration in milliseconds or switching off.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

interface OnTimerViewListener {
    fun selectedTime(milliseconds: Long)
    fun offTimer()
}
