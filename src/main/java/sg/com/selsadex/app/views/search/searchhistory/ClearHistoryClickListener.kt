/*
 * Asks the view model to clear the search history on any click, ignoring which view was clicked.
 */
package sg.com.selsadex.app.views.search.searchhistory

import android.view.View

class ClearHistoryClickListener(private val viewModel: SearchHistoryViewModel) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewModel.clearHistory()
    }
}
