/*
 * Sets up the search history screen. An injected SearchHistoryView inflates the layout. Click
 * listeners send clearing to the history ViewModel and keyword or category picks to the
 * activity-shared search ViewModel. An action observer passes ViewModel results back to the view
 * before categories and history are loaded.
 */
package sg.com.selsadex.app.views.search.searchhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.search.SearchViewModel

class SearchHistoryFragment : BaseFragment() {
    private val historyViewModel: SearchHistoryViewModel by viewModel()
    private val sharedSearchViewModel: SearchViewModel by sharedViewModel()
    private val historyView: SearchHistoryView by inject()

    companion object {
        // Navigates to the nav_history destination id and passes no arguments.
        fun start(navController: NavController) {
            navController.navigate(
                R.id.nav_history
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = historyView.inflate(inflater, container, savedInstanceState)
        historyView.setClickListener(ClearHistoryClickListener(historyViewModel),
            SearchHistoryListenerImpl(sharedSearchViewModel),
            MoreCategoryClickListener(historyView)
        )

        // Without a context no observer is attached, so results are not rendered, though both
        // loads below still start.
        context?.let {
            historyViewModel.observeLiveDataAction(viewLifecycleOwner, SearchHistoryActionObserver(it, historyView))
        }
        historyViewModel.loadSearchCategories()
        historyViewModel.loadHistory()
        return view
    }
}
