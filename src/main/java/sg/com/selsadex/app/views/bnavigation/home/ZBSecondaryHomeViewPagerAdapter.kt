/*
 * Reuses HomeViewPagerAdapter with the fragment and section list passed through unchanged.
 */
package sg.com.selsadex.app.views.bnavigation.home

import androidx.fragment.app.Fragment
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.appbt.views.bnavigation.home.HomeViewPagerAdapter

class ZBSecondaryHomeViewPagerAdapter(
    fragment: Fragment,
    list: List<SectionItem>,
) : HomeViewPagerAdapter(fragment = fragment, list = list) {

    /**
     * The only member this subclass changes: it always reports SEC_FRAGMENT as its fragment type.
     */
    override val sectionFeedFragmentType: SectionFragmentType
        get() = SectionFragmentType.SEC_FRAGMENT
}
