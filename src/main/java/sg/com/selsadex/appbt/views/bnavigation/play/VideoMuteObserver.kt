package sg.com.selsadex.appbt.views.bnavigation.play

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView

/**
 * Renders the sub-sections of a play section in its secondary view, selecting the tab at
 * [selectedIndex] first.
 */
class VideoMuteObserver(
    private val fragment: PlaySectionSecondaryFragment,
    private val selectedIndex: Int
) : Observer<List<SectionItem>> {
    override fun onChanged(value: List<SectionItem>) {
        fragment.rootView.changeState(ViewPagerHomeView.State.RenderData(value, selectedIndex))
    }
}
