/*
 * Renders the secondary tab strip of a play section, where each tab gets a custom view inflated
 * from the secondary tab layout, and a selection listener swaps the plain and selected icon
 * ImageViews inside that view. displayTabItem has to run for a tab before the listener or
 * updateSelectedTab can affect it, because both find the icons through tab.customView. Tabs
 * without a custom view are passed over by the null-safe calls. The search and Compose hooks do
 * nothing in this implementation.
 */
package sg.com.selsadex.appbt.views.bnavigation.play

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SectionItem

class PlaySectionSecondaryViewImpl(private val fragment: Fragment): BasePlaySectionSecondaryViewImpl(fragment) {

    override fun setSearchListener(searchListener: View.OnClickListener) {}

    override fun getComposeView(): ComposeView? = null

    override fun displayTabItem(tab: TabLayout.Tab, item: SectionItem, position: Int) {
        tab.text = item.name

        // Inflating with a null parent returns the layout's root view without attaching it, so the
        // tab becomes its owner once it is assigned as customView.
        val customView = LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.item_multimedia_secondary_tab, null)
        customView.findViewById<TextView>(R.id.tabLabel).text = item.name
        tab.customView = customView
    }

    override fun displaySubSections(list: List<SectionItem>) {
        // Selecting a tab shows tabIconSelected and hides tabIcon, unselecting reverses that, and
        // reselecting leaves both icons as they are.
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<ImageView>(R.id.tabIcon)?.visibility = View.GONE
                tab?.customView?.findViewById<ImageView>(R.id.tabIconSelected)?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<ImageView>(R.id.tabIcon)?.visibility = View.VISIBLE
                tab?.customView?.findViewById<ImageView>(R.id.tabIconSelected)?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Switches icons only when the plain icon is still visible, for example position 2 with
     * tabIcon VISIBLE ends with tabIcon GONE and tabIconSelected VISIBLE. Other tabs are not reset
     * here. A missing binding or a position for which getTabAt returns null exits without change.
     */
    override fun updateSelectedTab(position: Int) {
        val tabLayout = binding?.tabLayout ?: return
        val selectedTab = tabLayout.getTabAt(position) ?: return
        val tabIcon = selectedTab.customView?.findViewById<ImageView>(R.id.tabIcon)
        if (tabIcon != null && tabIcon.visibility == View.VISIBLE) {
            tabIcon.visibility = View.GONE
            selectedTab.customView?.findViewById<ImageView>(R.id.tabIconSelected)?.visibility = View.VISIBLE
        }
    }

}
