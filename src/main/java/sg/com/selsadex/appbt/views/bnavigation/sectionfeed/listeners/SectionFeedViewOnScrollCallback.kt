/*
 * Reports which list items are visible once scrolling stops, passing the first, first completely
 * visible and last visible positions to the listener. setLayoutManager must be called before any
 * report can happen, and dispose clears the layout manager again.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SectionFeedViewOnScrollCallback(private val listener: SectionFeedViewOnScrollListener) : RecyclerView.OnScrollListener() {

    private var layoutManager: RecyclerView.LayoutManager? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only a LinearLayoutManager offers these lookups, so with any other layout manager, or
        // none, no positions are reported.
        if(newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager is LinearLayoutManager) {
            val lm = layoutManager as LinearLayoutManager
            val first = lm.findFirstVisibleItemPosition()
            val completeFirst = lm.findFirstCompletelyVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            listener.updateItemVisiblePositions(first, completeFirst, last)
        }
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }

    fun dispose() {
        layoutManager = null
    }
}
