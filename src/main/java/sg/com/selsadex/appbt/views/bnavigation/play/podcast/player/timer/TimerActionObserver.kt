/*
 * Routes each TimerAction to TimerView, turning loaded and error actions into view states and
 * passing a preselected duration to selectedTime.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

import androidx.lifecycle.Observer

class TimerActionObserver(private val rootView: TimerView) : Observer<TimerAction> {
    override fun onChanged(action: TimerAction) {
        when (action) {
            is TimerAction.Loaded -> {
                rootView.changeState(TimerView.State.Loaded(action.list))
            }
            is TimerAction.PreSelected -> {
                // PreSelected skips changeState, leaving the current view state as is.
                rootView.selectedTime(action.milliseconds)
            }
            is TimerAction.Error -> {
                rootView.changeState(TimerView.State.Error(action.ex))
            }
        }
    }
}
