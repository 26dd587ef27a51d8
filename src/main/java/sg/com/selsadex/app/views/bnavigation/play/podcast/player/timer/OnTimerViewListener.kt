/*
 * View callbacks that switch the timer off or choose a duration in milliseconds.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player.timer

interface OnTimerViewListener {
    fun offTimer()
    fun selectedTime(milliseconds: Long)
}
