/*
 * Events the view model sends for the search history screen: loaded history, loaded categories, a
 * clear request and its completion, and errors carrying the thrown cause.
 */
package sg.com.selsadex.appbt.views.search.searchhistory

import sg.com.selsadex.appbt.model.SearchItem
import sg.com.selsadex.network.model.SearchCategory

sealed class SearchHistoryAction {
    class LoadHistory(val list: MutableList<SearchItem>) : SearchHistoryAction()
    class LoadSearchCategories(val list: MutableList<SearchCategory>): SearchHistoryAction()
    class ClearHistory : SearchHistoryAction()
    class ClearHistoryDone : SearchHistoryAction()
    class Error(val ex: Throwable) : SearchHistoryAction()
}
