/*
 * Turns each SectionItems emission into a RenderData state, hiding the network error page before
 * handing the list and selected index to the view.
 */
package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import androidx.lifecycle.Observer
import sg.com.selsadex.app.model.SectionItems

class ZBViewPagerHomeSectionListObserver(
    private val rootView: ViewPagerHomeView
) : Observer<SectionItems> {

    override fun onChanged(value: SectionItems) {
        val data = ViewPagerHomeView.State.RenderData(value.listSectionItem, value.selectedIndex)
        rootView.setNetworkErrorPageVisibility(false)
        rootView.changeState(data)
    }
}
