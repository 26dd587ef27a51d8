/*
 * Connects the shared endless scroll listener to the feed by forwarding each load-more trigger to
 * the section feed callback.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners

import sg.com.selsadex.uikit.main.ui.recylerview.EndlessScrollListener

class RecyclerScrollListener(
    private val callback: SectionFeedViewCallback,
) : EndlessScrollListener() {

    override fun onLoadMore() {
        callback.loadMore()
    }
}
