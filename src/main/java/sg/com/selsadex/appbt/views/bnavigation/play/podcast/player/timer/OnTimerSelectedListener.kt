/*
 * Callback that delivers the TimerData option the user picked.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

interface OnTimerSelectedListener {
    fun selectedTimer(data: TimerData)
}
