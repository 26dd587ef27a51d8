/*
 * Watches the paper loading state and maps each DetailState onto an activity view State. When a
 * paper has loaded, it first hands the paper to the view model, then picks either the
 * search-results display or the normal display before it changes the view.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.DetailActivityView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailState
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailViewModel

class DetailStateObserver(private val viewModel: DetailViewModel, private val rootView: DetailActivityView) : Observer<DetailState> {

    override fun onChanged(it: DetailState) {
        when (it) {
            is DetailState.LoadingPaper -> {
                rootView.changeState(DetailActivityView.State.LoadingState())
            }
            is DetailState.LoadedPaper -> {
                val publicationPaper = it.publicationPaper
                // viewModel.loaded runs before the view state changes, so the view model is told
                // of the paper before the view switches.
                viewModel.loaded(publicationPaper)
                val state: DetailActivityView.State = when {
                    it.searchResults -> DetailActivityView.State.DisplaySearchResultState(it.publicationPaper)
                    else -> {
                        // Only a load that is not a search result updates the search publication;
                        // a search-result load leaves it as it was.
                        viewModel.updateSearchPub(it.publicationPaper)
                        DetailActivityView.State.LoadedState(it.publicationPaper)
                    }
                }
                rootView.changeState(state)
            }
            is DetailState.SearchError -> {
                rootView.changeState(DetailActivityView.State.SearchErrorState(it.ex))
            }
            is DetailState.Error -> {
                rootView.changeState(DetailActivityView.State.ErrorState(it.ex))
            }
        }
    }

}
