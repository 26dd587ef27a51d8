/*
 * Turns a tapped timer option into calls on the optional view and fragment listeners, after first
 * highlighting the option in the view.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

class TimerViewCallback(private val rootView: TimerView) : OnTimerSelectedListener {
    private var viewListener: OnTimerViewListener? = null
    private var fragmentListener: OnTimerFragmentListener? = null

    fun setListener(listener: OnTimerViewListener) {
        viewListener = listener
    }

    fun setFragmentListener(listener: OnTimerFragmentListener) {
        fragmentListener = listener
    }

    override fun selectedTimer(data: TimerData) {
        rootView.selectedTime(data.timeInMillis)
        // A time of 0 means the timer is switched off. So an option of 0 calls offTimer and
        // timerStopped, while 900000 calls selectedTime(900000) and timerStarted. A listener that
        // is null is skipped.
        if (data.timeInMillis == 0L) {
            viewListener?.offTimer()
            fragmentListener?.timerStopped()
            return
        }

        viewListener?.selectedTime(data.timeInMillis)
        fragmentListener?.timerStarted()
    }
}
