package sg.com.selsadex.appbt.views.search.searchhistory

import android.view.View
import sg.com.selsadex.network.model.SearchCategory

/**
 * A click on a search category; [kind] selects it: 0 picks the category of the search history.
 */
class CategoryClickListener(private val kind: Int, private val listener: Any?, private val category: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (listener as SearchHistoryListener).onCategorySelected(category as SearchCategory)
        }
    }
}
