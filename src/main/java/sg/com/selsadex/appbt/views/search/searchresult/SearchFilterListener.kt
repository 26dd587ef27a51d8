/*
 * Stores a newly checked filter on the fragment's current keyword and reruns the search; without a
 * keyword nothing happens.
 */
package sg.com.selsadex.appbt.views.search.searchresult

class SearchFilterListener(private val fragment: SearchResultFragment) :
    OnSearchFilterChangedListener {
    override fun onCheckChanged(searchFilter: SearchResultView.SearchFilter) {
        fragment.searchKeyword?.apply {
            filter = searchFilter
            fragment.viewModel.search(this)
        }
    }
}
