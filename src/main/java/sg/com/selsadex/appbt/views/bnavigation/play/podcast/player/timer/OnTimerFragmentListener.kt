/*
 * Callbacks a fragment uses to report the timer starting or stopping.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

interface OnTimerFragmentListener {
    fun timerStarted()
    fun timerStopped()
}
