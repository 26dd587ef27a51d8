/*
 * Specialises the base search view by re-routing a category into a keyword search: the category
 * keyword is written into the search input and changeState is entered again. A keyword search also
 * shows the cancel button, and every keyword built here is sorted by recency.
 */
package sg.com.selsadex.appbt.views.search

import android.view.View
import sg.com.selsadex.appbt.model.SearchKeyword
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView

class SearchViewImpl : BaseSearchViewImpl() {
    override fun changeState(state: SearchView.State) {
        when (state) {
            is SearchView.State.CategoryView -> {
                // When navController is null, the category state is dropped and nothing reaches
                // the base class.
                navController?.let {
                    val keyword = state.searchCategory.keyword
                    binding.inputSearch.setText(keyword)
                    changeState(
                        SearchView.State.SearchKeywordView(
                            SearchKeyword(
                                keyword,
                                false,
                                true
                            )
                        )
                    )
                }
            }
            is SearchView.State.SearchKeywordView -> {
                binding.btnCancel.visibility = View.VISIBLE
                super.changeState(state)
            }
            else ->
                super.changeState(state)
        }
    }

    override fun getKeyword(
        searchKey: String,
        isCategoryKeyword: Boolean,
        isManuallySearched: Boolean,
        filter: SearchResultView.SearchFilter
    ): SearchKeyword {
        // The caller's filter is ignored, so the default RELEVANCY never reaches the base
        // implementation.
        return super.getKeyword(
            searchKey,
            isCategoryKeyword,
            isManuallySearched,
            SearchResultView.SearchFilter.RECENCY
        )
    }
}
