/*
 * Toggles the category list: when the current state equals ExpandCategories it switches to
 * CollapseCategories, otherwise, including right after RenderCategories, to ExpandCategories.
 */
package sg.com.selsadex.appbt.views.search.searchhistory

import android.view.View

class MoreCategoryClickListener(val rootView: SearchHistoryView): View.OnClickListener {
    override fun onClick(v: View?) {
        if (rootView.state == SearchHistoryView.State.ExpandCategories){
            rootView.changeState(SearchHistoryView.State.CollapseCategories)
        } else {
            rootView.changeState(SearchHistoryView.State.ExpandCategories)
        }
    }
}
