/*
 * Phone variant that shows the clear button and history section only when there are recent
 * searches, and also removes the keyword views for the empty state.
 */
package sg.com.selsadex.app.views.search.searchhistory

import android.view.View
import sg.com.selsadex.app.model.SearchItem

/**
 * A concrete implementation of a phone mode of the BaseSearchHistoryViewImpl.
 */
class SearchHistoryViewImpl : BaseSearchHistoryViewImpl() {
    override fun displayRecentSearchView(list: List<SearchItem>) {
        // If the root view is not available, nothing changes.
        getRootView()?.run {
            if (list.isEmpty()) {
                getBtnClearHistory(this).visibility = View.GONE
                getSearchHistoryLayout(this).visibility = View.GONE
            } else {
                getBtnClearHistory(this).visibility = View.VISIBLE
                getSearchHistoryLayout(this).visibility = View.VISIBLE
            }
        }
    }

    override fun emptyView() {
        getRootView()?.run {
            getBtnClearHistory(this).visibility = View.GONE
            getSearchHistoryLayout(this).visibility = View.GONE
            // Unlike the empty-list case above, this also drops any keyword views already added.
            getKeywordsLayout(this).removeAllViews()
        }
    }
}
