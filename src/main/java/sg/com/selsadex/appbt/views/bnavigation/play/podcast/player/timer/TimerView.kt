/*
 * Defines the timer sheet's view: inflating its layout, taking load results and listeners, and
 * marking the chosen time.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface TimerView {
    /**
     * Loaded carries the options to show, and Error carries the failure.
     */
    sealed class State {
        class Loaded(val list: List<TimerData>) : State()
        class Error(val ex: Throwable) : State()
    }
    fun inflate(inflater: LayoutInflater, container: ViewGroup?): View?
    fun changeState(state: State)
    fun setViewListener(listener: OnTimerViewListener)
    fun setOnTimerFragmentListener(listener: OnTimerFragmentListener)
    fun selectedTime(millis: Long)
}
