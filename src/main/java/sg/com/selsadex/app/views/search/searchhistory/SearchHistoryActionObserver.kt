/*
 * Translates each SearchHistoryAction delivered to this observer into a SearchHistoryView state
 * and passes it to changeState, which does the drawing. Loaded history and loaded categories
 * become the matching render states, ClearHistory becomes EmptyView, and an Error is wrapped
 * together with the stored context. ClearHistoryDone and any other action leave the view
 * unchanged.
 */
package sg.com.selsadex.app.views.search.searchhistory

import android.content.Context
import androidx.lifecycle.Observer

class SearchHistoryActionObserver(private val context: Context, private val rootView: SearchHistoryView) : Observer<SearchHistoryAction> {


    override fun onChanged(value: SearchHistoryAction) {

        when (value) {
            is SearchHistoryAction.LoadHistory -> {
                rootView.changeState(
                    SearchHistoryView.State.RenderHistory(value.list)
                )
            }
            is SearchHistoryAction.LoadSearchCategories -> {
                rootView.changeState(
                    SearchHistoryView.State.RenderCategories(value.list)
                )
            }
            is SearchHistoryAction.ClearHistory -> {
                rootView.changeState(
                    SearchHistoryView.State.EmptyView()
                )
            }
            is SearchHistoryAction.Error -> {
                val throwable = value.ex
                rootView.changeState(
                    SearchHistoryView.State.Error(context, throwable)
                )
            }
            else -> {}
        }
    }
}
