package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.BaseCoverFragment
import sg.com.selsadex.platformdata.enums.Publication

/**
 * One cover page per publication of the e-paper tab, in the order given.
 */
class CoverViewPagerAdapter(
    fragment: Fragment,
    val publications: List<Publication>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = publications.size

    override fun createFragment(position: Int): Fragment = BaseCoverFragment.newInstance(publications[position])
}
