/*
 * Holds the list of timer options for a RecyclerView and tracks one highlighted row. Each row's
 * holder reports clicks to the given listener.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.viewholder.TimerItemHolder

class TimerItemAdapter(private val listener: OnTimerSelectedListener)
    : RecyclerView.Adapter<TimerItemHolder>() {

    private val items = ArrayList<TimerData>()

    /**
     * Starts at 0, so the first row is highlighted until selected finds a match.
     */
    var selectedPosition = 0

    /**
     * Finds the first option whose time equals millis, then refreshes both the old and new rows so
     * only the new one is drawn as selected. For example, with options [0, 900000], calling
     * selected(900000) refreshes rows 0 and 1 and sets selectedPosition to 1. If no option
     * matches, nothing changes.
     */
    fun selected(millis: Long) {
        items.forEachIndexed { index, timerData ->
            if (millis == timerData.timeInMillis) {
                notifyItemChanged(selectedPosition)
                notifyItemChanged(index)
                selectedPosition = index
                return@selected
            }
        }
    }

    fun setAll(list: List<TimerData>) {
        items.clear()
        items.addAll(list)
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TimerItemHolder, position: Int) {
        holder.bind(items[position])

        if(selectedPosition == position) {
            holder.selected()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerItemHolder {
        return TimerItemHolder.inflate(parent.context, parent, listener)
    }

    override fun getItemCount(): Int = items.size
}
