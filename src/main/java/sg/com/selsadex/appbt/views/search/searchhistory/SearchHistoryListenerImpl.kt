/*
 * Turns history-screen picks into calls on the shared SearchViewModel, so a tapped category or
 * past search starts work there.
 */
package sg.com.selsadex.appbt.views.search.searchhistory

import sg.com.selsadex.appbt.model.SearchItem
import sg.com.selsadex.appbt.model.SearchKeyword
import sg.com.selsadex.appbt.views.search.SearchViewModel
import sg.com.selsadex.network.model.SearchCategory

class SearchHistoryListenerImpl(private val viewModel: SearchViewModel) :
    SearchHistoryListener {

    override fun onCategorySelected(searchCategory: SearchCategory) {
        viewModel.loadSearchCategory(searchCategory)
    }

    override fun onKeywordSelected(searchItem: SearchItem) {
        // Only the item's query text is kept, wrapped in a new SearchKeyword.
        viewModel.search(SearchKeyword(searchItem.query))
    }

}
