/*
 * Pages the sections just as HomeViewPagerAdapter does, differing only in reporting
 * SectionFragmentType.SEC_FRAGMENT from getSectionFeedFragmentType.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import androidx.fragment.app.Fragment
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType

class ZBSecondaryHomeViewPagerAdapter (fragment: Fragment, list: List<SectionItem>) : HomeViewPagerAdapter(fragment, list){
    override fun getSectionFeedFragmentType(): SectionFragmentType = SectionFragmentType.SEC_FRAGMENT
}
