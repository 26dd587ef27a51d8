package sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kotlin.math.abs

/**
 * Turns the pager to the selected tab; a jump of two or more pages skips the scroll animation.
 */
class ViewPagerOnTabSelectedListener(
    private val viewPager: ViewPager2,
    private val smoothScroll: Boolean
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        viewPager.setCurrentItem(tab.position, smoothScroll && abs(tab.position - viewPager.currentItem) < 2)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
