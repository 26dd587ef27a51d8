/*
 * Builds the timer layout with a vertical list backed by TimerItemAdapter. Row taps flow from the
 * adapter to TimerViewCallback, which calls back into this view to highlight the row and then
 * notifies the listeners set here.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.R

class TimerViewImpl: TimerView {
    private var rootView: View? = null
    /**
     * The callback is given this view, so a tap reaches selectedTime and the adapter's highlight
     * before the listeners are called.
     */
    private val callback = TimerViewCallback(this)
    private val adapter = TimerItemAdapter(callback)

    override fun changeState(state: TimerView.State) {
        when(state) {
            is TimerView.State.Loaded -> {
                adapter.setAll(state.list)
            }
            is TimerView.State.Error -> {}
        }
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View? {
        rootView = inflater.inflate(R.layout.podcast_dialog_timer, container, false)
        // If the layout has no rvTimer view, no adapter is attached and the list stays empty on
        // screen.
        rootView?.findViewById<RecyclerView>(R.id.rvTimer)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }

        return rootView
    }

    override fun setOnTimerFragmentListener(listener: OnTimerFragmentListener) {
        callback.setFragmentListener(listener)
    }

    override fun setViewListener(listener: OnTimerViewListener) {
        callback.setListener(listener)
    }

    override fun selectedTime(millis: Long) {
        adapter.selected(millis)
    }
}
