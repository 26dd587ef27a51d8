/*
 * Adjusts the base search view in two ways. A category selection becomes a manual keyword search,
 * and every keyword built here uses recency ordering.
 */
package sg.com.selsadex.app.views.search

import android.view.View
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView

class SearchViewImpl : BaseSearchViewImpl() {

    override fun changeState(state: SearchView.State) {
        // A category is handled only when navController is non-null; otherwise the state is
        // dropped. With a category keyword such as "news", the input is set to "news". The method
        // then recurses with a SearchView state where isCategoryKeyword is false and
        // isManualSearch is true.
        if(state is SearchView.State.CategoryView) {
            navController?.let {
                val keyword = state.searchCategory.keyword
                binding.inputSearch.setText(keyword)
                changeState(SearchView.State.SearchView(SearchKeyword(keyword, isCategoryKeyword = false, isManualSearch = true)))
            }
        }
        else if(state is SearchView.State.SearchView) {
            // Shows the cancel button before the base class handles the state.
            binding.btnCancel.visibility = View.VISIBLE
            super.changeState(state)
        }
        else {
            super.changeState(state)
        }
    }

    /**
     * The filter argument is ignored, so callers always get RECENCY.
     */
    override fun getKeyword(
        searchKey: String,
        isCategoryKeyword: Boolean,
        isManuallySearched: Boolean,
        filter: SearchResultView.SearchFilter
    ): SearchKeyword = super.getKeyword(
        searchKey,
        isCategoryKeyword,
        isManuallySearched,
        SearchResultView.SearchFilter.RECENCY
    )
}
