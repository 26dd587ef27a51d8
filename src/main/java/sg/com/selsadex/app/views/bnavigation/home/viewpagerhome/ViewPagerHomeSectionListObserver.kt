/*
 * A LiveData Observer that forwards each section list, including an empty one, to the view as a
 * RenderData state.
 */
package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import androidx.lifecycle.Observer
import sg.com.selsadex.app.model.SectionItem

class ViewPagerHomeSectionListObserver(
    private val rootView: ViewPagerHomeView
) : Observer<List<SectionItem>> {
    override fun onChanged(value: List<SectionItem>) {
        rootView.changeState(
            ViewPagerHomeView.State.RenderData(value)
        )
    }

}
