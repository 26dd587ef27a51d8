/*
 * Endless scroll hook that forwards each load-more trigger to the section feed view callback.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

import sg.com.selsadex.uikit.main.ui.recylerview.EndlessScrollListener

class RecyclerScrollListener(private val callback: SectionFeedViewCallback) : EndlessScrollListener() {

    override fun onLoadMore() {
        callback.loadMore()
    }

}
