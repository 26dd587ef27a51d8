/*
 * Events for the timer view: loaded options, a preselected duration, or a failure.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

sealed class TimerAction {
    class Loaded(val list: List<TimerData>) : TimerAction()
    class PreSelected(val milliseconds: Long) : TimerAction()
    class Error(val ex: Throwable) : TimerAction()
}
