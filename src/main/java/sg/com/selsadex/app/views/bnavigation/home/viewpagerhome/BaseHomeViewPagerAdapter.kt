/*
 * Supplies ViewPager2 pages from a list of SectionItem, one fragment per entry, built by an
 * injected SectionFeedFragmentFactory. Each item is copied into a network Section and passed along
 * with the VIEWPAGER_HOME feed type, its position and a fragment type that subclasses may
 * override.
 */
package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentFactory
import sg.com.selsadex.platformdata.models.network.Section

/**
 * Reads the fragment's viewLifecycleOwner, so the adapter can only be built while the fragment has
 * a view, or that call throws.
 */
abstract class BaseHomeViewPagerAdapter(
    val fragment: Fragment,
    val list: List<SectionItem>
) : FragmentStateAdapter(
    fragment.childFragmentManager,
    fragment.viewLifecycleOwner.lifecycle
), KoinComponent {

    val sectionFeedFragmentFactory by inject<SectionFeedFragmentFactory>()

    override fun createFragment(position: Int)
            : Fragment = list[position].run {
        sectionFeedFragmentFactory.newInstance(
            Section(
                code = code,
                feed = feed,
                name = name,
                url = url,
                type = type
            ),
            FeedType.VIEWPAGER_HOME,
            position,
            getSectionFeedFragmentType()
        )
    }

    /**
     * The page count follows the list given at construction.
     */
    override fun getItemCount(): Int = list.size

    open fun getSectionFeedFragmentType(): SectionFragmentType {
        return SectionFragmentType.MAIN_FRAGMENT
    }

}
