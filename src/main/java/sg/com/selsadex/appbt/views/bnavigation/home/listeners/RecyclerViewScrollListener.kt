/*
 * Sends an end-of-page analytics event when a vertically scrolling list comes to rest at its
 * bottom.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.listeners

import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.views.bnavigation.home.BaseHomeAnalyticManager

class RecyclerViewScrollListener(private val analyticManager: BaseHomeAnalyticManager) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // canScrollVertically(1) is false once nothing lies below; requiring IDLE sends the
            // event once the list settles, not during dragging or flinging.
            if (!recyclerView.canScrollVertically(1) &&
                newState == RecyclerView.SCROLL_STATE_IDLE
            ) {
                analyticManager.sendEndOfPage()
            }

    }
}
