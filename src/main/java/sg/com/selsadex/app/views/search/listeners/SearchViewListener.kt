/*
 * Turns search screen events into view model calls: typing requests auto-complete, search and
 * cancel switch the view state, and back finishes the hosting activity.
 */
package sg.com.selsadex.app.views.search.listeners

import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.search.SearchViewModel

class SearchViewListener(private val activity: BaseActivity,
                         private val viewModel: SearchViewModel
) : OnViewListener {

    override fun textSearched(keyword: String) {
        viewModel.autoComplete(keyword)
    }

    override fun cancelSearch() {
        viewModel.cancel()
    }

    override fun searchPressed() {
        // Showing the result view also bumps the view model's state version, so auto-complete
        // results still in flight are dropped.
        viewModel.setStateResultView()
    }

    override fun backPressed() {
        activity.finish()
    }

    override fun clearAutoComplete() {
        viewModel.clearSearchResults()
    }

}
