/*
 * Turns each SearchHistoryAction from the view model into a SearchHistoryView state: loaded lists
 * become render states, a clear request becomes an empty view, and an error becomes an Error state
 * carrying the context given at construction. Any other action, ClearHistoryDone included, matches
 * no branch and leaves the view as it is.
 */
package sg.com.selsadex.appbt.views.search.searchhistory

import android.content.Context
import androidx.lifecycle.Observer

/**
 * Observer of changes on remote states coming from [SearchHistoryViewModel]
 */
class SearchHistoryActionObserver(
    private val context: Context,
    private val rootView: SearchHistoryView)
    : Observer<SearchHistoryAction> {
    override fun onChanged(action: SearchHistoryAction) {
        when {
            (action is SearchHistoryAction.LoadHistory) -> {
                rootView.changeState(
                    SearchHistoryView.State.RenderHistory(action.list))
            }
            (action is SearchHistoryAction.LoadSearchCategories) -> {
                rootView.changeState(
                    SearchHistoryView.State.RenderCategories(action.list))
            }
            (action is SearchHistoryAction.ClearHistory) -> {
                rootView.changeState(SearchHistoryView.State.EmptyView())
            }
            (action is SearchHistoryAction.Error) -> {
                rootView.changeState(
                    SearchHistoryView.State.Error(context, action.ex)
                )
            }
        }
    }
}
