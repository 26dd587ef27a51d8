/*
 * Defines the actions a search history observer reacts to: loaded history or categories, a clear
 * request, completion of clearing, and an error that carries its throwable.
 */
package sg.com.selsadex.app.views.search.searchhistory

import sg.com.selsadex.app.model.SearchItem
import sg.com.selsadex.network.model.SearchCategory

sealed class SearchHistoryAction {
    class LoadHistory(val list: List<SearchItem>) : SearchHistoryAction()
    class LoadSearchCategories(val list: List<SearchCategory>) : SearchHistoryAction()
    class ClearHistory : SearchHistoryAction()

    class ClearHistoryDone : SearchHistoryAction()
    class Error(val ex: Throwable) : SearchHistoryAction()
}
