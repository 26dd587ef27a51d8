/*
 * Passes each TimerAction from the observed LiveData on to the TimerView. Loaded lists and errors
 * become view states, while a preselected duration goes straight to selectedTime.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player.timer

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.TimerAction
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.TimerView

class TimerActionObserver(private val rootView: TimerView) : Observer<TimerAction> {

    override fun onChanged(action: TimerAction) {
        when (action) {
            is TimerAction.Loaded -> {
                rootView.changeState(TimerView.State.Loaded(action.list))
            }
            is TimerAction.PreSelected -> {
                // Skips changeState and passes the raw milliseconds straight on.
                rootView.selectedTime(action.milliseconds)
            }
            is TimerAction.Error -> {
                rootView.changeState(TimerView.State.Error(action.ex))
            }
        }
    }
}
