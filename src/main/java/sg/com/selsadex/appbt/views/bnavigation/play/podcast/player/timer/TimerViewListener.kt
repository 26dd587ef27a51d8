/*
 * Passes the timer sheet's choices to the view model, adding the Context that the view model's
 * alarm calls need.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

import android.content.Context

class TimerViewListener(
    private val context: Context,
    private val viewModel: TimerViewModel) : OnTimerViewListener {
    override fun offTimer() {
        viewModel.stopTimer(context)
    }

    override fun selectedTime(milliseconds: Long) {
        viewModel.updateTimer(context, milliseconds)
    }
}
