/*
 * Reuses the play section pager's page creation, but because createFragment asks
 * getSectionFeedFragmentType, every page it builds is tagged with the secondary play fragment
 * type.
 */
package sg.com.selsadex.appbt.views.bnavigation.play

import androidx.fragment.app.Fragment
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType

class PlaySectionSecondaryViewPagerAdapter(fragment: Fragment,
                                           list: List<SectionItem>
): PlaySectionViewPagerAdapter(fragment, list) {

    override fun getSectionFeedFragmentType() = SectionFragmentType.BH_PLAY_SEC_FRAGMENT
}
