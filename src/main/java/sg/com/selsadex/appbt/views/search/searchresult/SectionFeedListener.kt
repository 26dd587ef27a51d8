/*
 * Turns paging requests into another search for the fragment's current keyword; refreshes are
 * ignored, and nothing runs without a keyword.
 */
package sg.com.selsadex.appbt.views.search.searchresult

import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.OnSectionFeedViewListener

class SectionFeedListener(private val fragment: SearchResultFragment) : OnSectionFeedViewListener {
    override fun loadMore() {
        fragment.searchKeyword?.let {
            fragment.viewModel.search(it, true)
        }
    }

    override fun refreshed() {
    }
}
