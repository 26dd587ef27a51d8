package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import android.view.View
import sg.com.selsadex.appbt.model.SearchItem
import sg.com.selsadex.appbt.views.search.searchhistory.SearchHistoryListener

/**
 * A click on a keyword; [kind] selects it: 2 picks a recent search of the search history.
 */
class KeywordClickListener2(private val kind: Int, private val listener: Any?, private val item: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> (listener as SearchHistoryListener).onKeywordSelected(item as SearchItem)
        }
    }
}
