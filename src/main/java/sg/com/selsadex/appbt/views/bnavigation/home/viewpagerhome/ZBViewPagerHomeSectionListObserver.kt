/*
 * Turns each SectionItems value into a RenderData state that carries both its list and its
 * selectedIndex, so the view reselects that tab after rendering.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.model.SectionItems

class ZBViewPagerHomeSectionListObserver(private val rootView: ViewPagerHomeView): Observer<SectionItems> {
    override fun onChanged(sectionItems: SectionItems) {
        sectionItems?.let { it ->
            val data =
                ViewPagerHomeView.State.RenderData(
                    it.listSectionItem,
                    it.selectedIndex
                )
            rootView.changeState(data)
        }
    }
}
