/*
 * Callbacks raised when the sleep timer is started or stopped.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player.timer

interface OnTimerFragmentListener {
    fun timerStarted()
    fun timerStopped()
}
