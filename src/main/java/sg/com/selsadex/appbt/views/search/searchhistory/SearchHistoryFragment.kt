/*
 * Builds the search history screen and connects it to two view models. The injected view inflates
 * the layout and receives three click listeners. Clearing goes to the screen's own view model,
 * keyword and category picks go to the shared search view model, and the category toggle goes back
 * to the view. Actions from the history view model are observed for the view's lifetime, and then
 * categories and history are requested.
 */
package sg.com.selsadex.appbt.views.search.searchhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.search.SearchViewModel

class SearchHistoryFragment : BaseFragment() {

    private val historyViewModel: SearchHistoryViewModel by viewModel()
    /**
     * Shared through Koin with the host activity, so picks made here reach the same
     * SearchViewModel that other search screens use.
     */
    private val searchViewModel: SearchViewModel by sharedViewModel()
    private val historyView: SearchHistoryView by inject()

    companion object {
        fun start(navController: NavController) {
            navController.navigate(R.id.nav_history)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = historyView.inflate(inflater, container, savedInstanceState)

        historyView.setClickListener(
            ClearHistoryClickListener(historyViewModel),
            SearchHistoryListenerImpl(searchViewModel),
            MoreCategoryClickListener(historyView)
        )

        // The action observer needs a Context, so with no context nothing is registered and loaded
        // results are never rendered.
        context?.let {
            historyViewModel.observeLiveDataAction(
                viewLifecycleOwner, SearchHistoryActionObserver(
                    it, historyView
                )
            )
        }

        // Both loads run on every view creation; loadHistory returns early while an earlier
        // history request is still running.
        historyViewModel.loadSearchCategories()
        historyViewModel.loadHistory()

        return view
    }

}
