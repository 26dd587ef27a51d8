/*
 * Turns feed view actions into view model calls: load more fetches more section feed items, and
 * refresh runs a pull refresh with the stored context.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners

import android.content.Context
import sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedViewModel

class SectionFeedViewListener(
    private val context: Context,
    private val viewModel: SectionFeedViewModel,
) : OnSectionFeedViewListener {

    override fun loadMore() {
        viewModel.loadMoreSectionFeed()
    }

    override fun refreshed() {
        viewModel.pullRefresh(context)
    }
}
