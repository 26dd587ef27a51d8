/*
 * Wraps FragmentShareObserver with a search-mode check: while search mode is on, the share flag
 * switches between sharing and stopping search results; otherwise the flag goes to the wrapped
 * observer.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailFragmentView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailViewModel

class FragmentShareResultObserver(private val rootView: DetailFragmentView,
                                  private val viewModel: DetailViewModel,
                                  pageName: String,
) : Observer<Boolean> {

    /**
     * Built once from the same view, view model and page name, and handles ordinary share changes
     * for this page.
     */
    private val shareObserver: FragmentShareObserver = FragmentShareObserver(rootView, viewModel, pageName)

    override fun onChanged(share: Boolean) {
        when {
            viewModel.searchModeOn() -> {
                val state = when {
                    share -> DetailFragmentView.State.ShareSearchResultsState
                    else -> DetailFragmentView.State.StopShareSearchResultsState
                }
                rootView.changeState(state)
            }
            else -> shareObserver.onChanged(share)
        }
    }
}
