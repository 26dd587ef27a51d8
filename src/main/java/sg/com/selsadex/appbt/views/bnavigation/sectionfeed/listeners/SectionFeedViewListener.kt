/*
 * Turns section feed view events into view model calls: load more calls the view model's
 * load-more, and refresh starts a pull refresh with the stored context.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

import android.content.Context
import sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedViewModel

class SectionFeedViewListener(private val context: Context, private val viewModel: SectionFeedViewModel) : OnSectionFeedViewListener {

    override fun loadMore() {
        viewModel.loadMoreSectionFeed()
    }

    override fun refreshed() {
        viewModel.pullRefresh(context)
    }

}
