/*
 * Toggles the category list on click: if the view's state is ExpandCategories it collapses,
 * otherwise, including right after RenderCategories, it expands.
 */
package sg.com.selsadex.app.views.search.searchhistory

import android.view.View

class MoreCategoryClickListener(val rootView: SearchHistoryView) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (rootView.state == SearchHistoryView.State.ExpandCategories)
            rootView.changeState(SearchHistoryView.State.CollapseCategories)
        else rootView.changeState(SearchHistoryView.State.ExpandCategories)
    }
}
