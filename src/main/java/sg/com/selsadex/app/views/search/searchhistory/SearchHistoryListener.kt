package sg.com.selsadex.app.views.search.searchhistory

import sg.com.selsadex.app.model.SearchItem
import sg.com.selsadex.network.model.SearchCategory

/**
 * A listener class for interactions with history search.(keyword, more category)
 */
interface SearchHistoryListener {
    /**
     * Called when a stored history keyword is tapped.
     */
    fun onKeywordSelected(searchItem: SearchItem)
    fun onCategorySelected(searchCategory: SearchCategory)
}
