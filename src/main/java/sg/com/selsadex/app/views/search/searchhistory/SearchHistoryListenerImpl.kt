/*
 * Turns history interactions into work on the shared SearchViewModel: a chosen history item is run
 * again as a keyword search, and a chosen category is loaded as that category.
 */
package sg.com.selsadex.app.views.search.searchhistory

import sg.com.selsadex.app.model.SearchItem
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.app.views.search.SearchViewModel
import sg.com.selsadex.network.model.SearchCategory

/**
 * A concrete implementation for searching with history search keyword & category
 */
class SearchHistoryListenerImpl(private val viewModel: SearchViewModel) :
    SearchHistoryListener {
    override fun onKeywordSelected(searchItem: SearchItem) {
        // Only the item's query text is carried into the new SearchKeyword.
        val searchKeyword = SearchKeyword(searchItem.query)
        viewModel.search(searchKeyword)
    }

    override fun onCategorySelected(searchCategory: SearchCategory) {
        viewModel.loadSearchCategory(searchCategory)
    }
}
