/*
 * Bridges swipe-to-refresh and load-more events to an optional listener. Until that listener is
 * set, or after it is cleared, both events are dropped.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SectionFeedViewCallback : SwipeRefreshLayout.OnRefreshListener {

    var listener: OnSectionFeedViewListener? = null

    fun loadMore() {
        listener?.loadMore()
    }

    override fun onRefresh() {
        listener?.refreshed()
    }
}
