/*
 * Callback carrying the TimerData option picked from the list.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player.timer

interface OnTimerSelectedListener {
    fun selectedTimer(data: TimerData)
}
