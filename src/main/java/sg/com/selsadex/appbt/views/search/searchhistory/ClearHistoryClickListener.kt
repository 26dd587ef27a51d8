/*
 * Click handler that asks the given view model to clear the search history, whichever view was
 * clicked.
 */
package sg.com.selsadex.appbt.views.search.searchhistory

import android.view.View

class ClearHistoryClickListener(private val viewModel: SearchHistoryViewModel): View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.clearHistory()
    }
}
