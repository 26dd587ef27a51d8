/*
 * Callbacks for the two picks the history screen offers: a search category or a past search.
 */
package sg.com.selsadex.appbt.views.search.searchhistory

import sg.com.selsadex.appbt.model.SearchItem
import sg.com.selsadex.network.model.SearchCategory

interface SearchHistoryListener {
    fun onCategorySelected(searchCategory: SearchCategory)
    fun onKeywordSelected(searchItem: SearchItem)
}
