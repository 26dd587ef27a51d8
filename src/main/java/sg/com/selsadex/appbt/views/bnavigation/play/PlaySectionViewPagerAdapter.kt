/*
 * Builds one page per section item. Items without subsections get a media section feed fragment,
 * and items with subsections get a secondary play fragment that receives those subsections. Both
 * use the BH_PLAY feed type, the page position and the type from getSectionFeedFragmentType, which
 * subclasses override.
 */
package sg.com.selsadex.appbt.views.bnavigation.play

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.BaseHomeViewPagerAdapter
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.app.views.bnavigation.sectionfeed.MediaSectionFeedFragment
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.platformdata.models.network.Section

open class PlaySectionViewPagerAdapter(fragment: Fragment,
                                       list: List<SectionItem>) : BaseHomeViewPagerAdapter(fragment, list){

    override fun createFragment(position: Int): Fragment {
        val item = list[position]
        // Only code, name, feed and url are copied into the Section handed to the fragment.
        val section = Section(code = item.code, name = item.name, feed = item.feed, url = item.url)
        // isNullOrEmpty treats a null list and an empty list alike, so the !! below is reached
        // only with a non-empty list.
        return if (item.subsection.isNullOrEmpty())
            MediaSectionFeedFragment.newInstance(section, FeedType.BH_PLAY, position, getSectionFeedFragmentType())
         else
            PlaySectionSecondaryFragment.newInstance(section, item.subsection!!, FeedType.BH_PLAY, position, getSectionFeedFragmentType())
    }

    fun displayTabItem(tab: TabLayout.Tab, position: Int){
        tab.text = list[position].name
    }

    override fun getSectionFeedFragmentType()= SectionFragmentType.BH_PLAY_FRAGMENT
}
