/*
 * Results for the timer screen: options loaded, a preselected duration, or a failure.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player.timer

sealed class TimerAction {
    class Loaded(val list: List<TimerData>) : TimerAction()
    class PreSelected(val milliseconds: Long) : TimerAction()
    class Error(val ex: Throwable) : TimerAction()
}
