/*
 * Keeps a ViewPager2 in step with its TabLayout and styles the tab labels. Choosing a tab moves
 * the pager, and choosing the same tab again asks the shared view model to refresh that section's
 * feed. The selected label switches to the medium font, and the label losing selection goes back
 * to regular; each label is found among the tab view's children.
 */
package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import sg.com.selsadex.theme.R as ThemeResources
import unnamed.MainActivitySharedViewModel
import kotlin.math.abs

class ViewPagerOnTabSelectedListener(
    private val viewPager: ViewPager2,
    private val smoothScroll: Boolean,
    private val mainActivitySharedViewModel: MainActivitySharedViewModel
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
        // A tab with no text yields the string "null" here.
        val sectionName = tab.text.toString()
        mainActivitySharedViewModel.requestSectionFeedRefresh(sectionName)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Jumps of two or more pages skip the scroll animation
        if (abs((tab.position - viewPager.currentItem).toDouble()) >= 2) {
            viewPager.setCurrentItem(tab.position, false)
            viewPager.invalidate()
        } else {
            viewPager.setCurrentItem(tab.position, smoothScroll)
            viewPager.invalidate()
        }

        val tabSelectedFont: Typeface? =
            ResourcesCompat.getFont(tab.view.context, ThemeResources.font.noto_sans_sc_medium)
        getTabTextView(tab)?.typeface = tabSelectedFont
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabUnselectedFont: Typeface? =
            ResourcesCompat.getFont(tab.view.context, ThemeResources.font.noto_sans_sc_regular)
        getTabTextView(tab)?.typeface = tabUnselectedFont
    }

    companion object {
        @JvmStatic
        fun getTabTextView(tab: TabLayout.Tab): TextView? {
            val tabView = (tab.view as? ViewGroup) ?: return null
            for (i in 0 until tabView.childCount) {
                val child = tabView.getChildAt(i)
                if (child is TextView) {
                    return child
                }
            }
            return null
        }
    }
}
