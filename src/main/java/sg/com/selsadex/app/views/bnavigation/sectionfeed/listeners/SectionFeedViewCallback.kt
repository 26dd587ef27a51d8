/*
 * Relays pull-to-refresh and load-more events from views to one replaceable listener; until
 * setListener is called, both events are dropped.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SectionFeedViewCallback : SwipeRefreshLayout.OnRefreshListener {

    private var listener: OnSectionFeedViewListener? = null

    fun loadMore() {
        listener?.loadMore()
    }

    override fun onRefresh() {
        listener?.refreshed()
    }

    fun setListener(listener: OnSectionFeedViewListener) {
        this.listener = listener
    }
}
