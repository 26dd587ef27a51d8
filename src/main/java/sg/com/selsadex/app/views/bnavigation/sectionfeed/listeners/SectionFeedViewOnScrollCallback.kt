/*
 * Reports a list's visible item positions to a listener: first and last when scrolling settles,
 * and first alone on scroll callbacks with zero offsets. Reports need a LinearLayoutManager or
 * subclass set through setLayoutManager; with any other manager or none, including after dispose,
 * nothing is reported.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SectionFeedViewOnScrollCallback(
    private val listener: SectionFeedViewOnScrollListener,
) : RecyclerView.OnScrollListener() {

    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Drops the held layout manager reference, so later events report nothing.
     */
    fun dispose() {
        layoutManager = null
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The local copy lets the smart cast work on the mutable property.
            val layoutManager = layoutManager
            if (layoutManager is LinearLayoutManager) {
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                listener.updateFirstAndLastVisiblePositions(first, last)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // RecyclerView sends a zero-delta onScrolled after a layout pass rather than a scroll, so
        // this catches position changes from data or layout updates.
        if ((dx == 0) && (dy == 0)) {
            val layoutManager = layoutManager
            if (layoutManager is LinearLayoutManager) {
                val first = layoutManager.findFirstVisibleItemPosition()
                listener.updateFirstVisiblePosition(first)
            }
        }
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }
}
