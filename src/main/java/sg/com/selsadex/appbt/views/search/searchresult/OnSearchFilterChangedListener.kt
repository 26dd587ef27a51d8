/*
 * Callback receiving the SearchResultView.SearchFilter whose checked state changed.
 */
package sg.com.selsadex.appbt.views.search.searchresult

interface OnSearchFilterChangedListener {
    fun onCheckChanged(searchFilter: SearchResultView.SearchFilter)
}
