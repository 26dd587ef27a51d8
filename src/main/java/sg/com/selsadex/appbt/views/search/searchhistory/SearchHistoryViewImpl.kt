package sg.com.selsadex.appbt.views.search.searchhistory

import android.view.View
import sg.com.selsadex.appbt.model.SearchItem

class SearchHistoryViewImpl : BaseSearchHistoryViewImpl() {

    /**
     * An empty list hides both the clear button and the history section, and any item shows both;
     * before rootView exists nothing changes.
     */
    override fun displayRecentSearchView(list: List<SearchItem>) {
        rootView?.let {
            if (list.isEmpty()) {
                getBtnClearHistory(it).visibility = View.GONE
                getSearchHistoryLayout(it).visibility = View.GONE
            } else {
                getBtnClearHistory(it).visibility = View.VISIBLE
                getSearchHistoryLayout(it).visibility = View.VISIBLE
            }
        }
    }

    override fun emptyView() {
        rootView?.let {
            getBtnClearHistory(it).visibility = View.GONE
            getSearchHistoryLayout(it).visibility = View.GONE
            // Unlike rendering an empty list, this also removes every keyword child view, so the
            // old entries are gone rather than just hidden.
            getKeywordsLayout(it).removeAllViews()
        }
    }

}
