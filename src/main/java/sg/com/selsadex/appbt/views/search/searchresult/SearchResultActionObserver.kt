/*
 * Turns each SearchResultAction the observer receives into a SearchResultView state change, so
 * errors, loaded feed lists and loading each switch what the view shows.
 */
package sg.com.selsadex.appbt.views.search.searchresult

import android.content.Context
import androidx.lifecycle.Observer

internal class SearchResultActionObserver(private val context: Context, private val rootView: SearchResultView): Observer<SearchResultAction> {
    override fun onChanged(action: SearchResultAction) {
        // Saved and any other action reach the empty else branch and leave the view's state
        // unchanged.
        when(action) {
            is SearchResultAction.Error -> {
                val exception = action.ex
                rootView.changeState(SearchResultView.State.Error(context, exception))
            }
            is SearchResultAction.LoadSuccess -> {
                val searchData = action.feedComponentData
                rootView.changeState(SearchResultView.State.SearchComplete(searchData.feedList))
            }
            is SearchResultAction.Loading -> {
                rootView.changeState(SearchResultView.State.LoadingView())
            }
            else -> {}
        }
    }
}
