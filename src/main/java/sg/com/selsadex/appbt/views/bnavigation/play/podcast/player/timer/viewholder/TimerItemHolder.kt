/*
 * Holds one row in a RecyclerView list of timer options. The companion's inflate builds the row
 * view and its holder, and the constructor registers the holder as the click listener for the
 * whole row. bind fills in the title and clears the selected state. A tap marks the row selected
 * and passes the last bound TimerData to the OnTimerSelectedListener; a tapped row is only cleared
 * when it is bound again.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.R
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.OnTimerSelectedListener
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.TimerData

class TimerItemHolder(
        private val view: View,
        private val listener: OnTimerSelectedListener)
    : RecyclerView.ViewHolder(view), View.OnClickListener {
    /**
     * This is replaced on each bind; until the first bind, a click reports this default instance.
     */
    private var timerData: TimerData = TimerData()

    init {
        view.setOnClickListener(this)
    }

    fun bind(data: TimerData) {
        timerData = data
        view.run {
            // Rows are recycled, so a highlight left from an earlier item is cleared before the
            // new one shows.
            isSelected = false
            // titleId is a string resource id resolved through the row's context; the safe call
            // skips the title if the layout has no view with this id.
            findViewById<AppCompatTextView>(R.id.title)?.text = context.getString(data.titleId)
        }
    }

    override fun onClick(v: View) {
        // The row is highlighted first, and then the data from the latest bind is reported.
        selected()
        listener.selectedTimer(timerData)
    }

    fun selected() {
        view.isSelected = true
    }

    companion object {
        /**
         * attachToRoot is false so the RecyclerView adds the row itself, while parent still
         * supplies the layout params.
         */
        fun inflate(context: Context, parent: ViewGroup, listener: OnTimerSelectedListener): TimerItemHolder =
                LayoutInflater.from(context).inflate(sg.com.selsadex.appbt.R.layout.podcast_timer_item, parent, false).run {
                    TimerItemHolder(this, listener)
                }
    }
}
