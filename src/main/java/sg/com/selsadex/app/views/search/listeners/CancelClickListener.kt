/*
 * Forwards a click on its view to the search view model's cancel, which restores the default view.
 */
package sg.com.selsadex.app.views.search.listeners

import android.view.View
import sg.com.selsadex.app.views.search.SearchViewModel

class CancelClickListener(private val viewModel: SearchViewModel) : View.OnClickListener {
    override fun onClick(v: View) {
        viewModel.cancel()
    }
}
