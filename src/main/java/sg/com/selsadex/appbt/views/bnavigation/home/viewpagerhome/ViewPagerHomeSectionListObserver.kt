/*
 * Wraps each new section list in a RenderData state with the default selected index of -1, so no
 * tab is selected, and passes it to the view.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.model.SectionItem

class ViewPagerHomeSectionListObserver(private val rootView: ViewPagerHomeView): Observer<List<SectionItem>> {
    override fun onChanged(list: List<SectionItem>) {
        list?.let { it: List<SectionItem> ->
            val data = ViewPagerHomeView.State.RenderData(it)
            rootView.changeState(data)
        }
    }
}
